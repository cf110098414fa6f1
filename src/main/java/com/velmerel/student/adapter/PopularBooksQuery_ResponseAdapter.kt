/*
 * Converts the JSON response of PopularBooksQuery to and from its Kotlin model classes, in both
 * directions, through Apollo's Adapter interface. Reading starts at Data, which passes the
 * popularBooks object to PopularBooks. That adapter reads six subject lists and hands each element
 * to a per-subject adapter, PopularMath through PopularPsychology, which in turn passes its book
 * object to one of Book through Book5. Writing follows the same path downward with toJson. Every
 * adapter is a stateless singleton whose only data is its RESPONSE_NAMES list, and the positions
 * in that list must line up with the branches of its when block. Object braces, nulls and arrays
 * are handled by the obj(), nullable() and list() wrappers, so each body deals only with the keys
 * inside one object.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.PopularBooksQuery

/**
 * Holds one adapter object per model type of PopularBooksQuery; the suppressed warnings are naming
 * and style checks and do not change behavior.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UnusedImport", "unused", "Unused", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
public object PopularBooksQuery_ResponseAdapter {
  /**
   * Top-level adapter that reads and writes the single popularBooks key; a response where that key
   * is absent or null gives a Data whose popularBooks is null.
   */
  public object Data : com.apollographql.apollo3.api.Adapter<PopularBooksQuery.Data> {
    /**
     * selectName returns 0 for the popularBooks key because of its position here, and branch 0 of
     * the when below relies on that position.
     */
    public val RESPONSE_NAMES: List<String> = listOf("popularBooks")

    /**
     * Reads key/value pairs until selectName returns something other than a listed index. Keys may
     * come in any order, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBooksQuery.Data {
      // Starts as null so that a response without popularBooks still builds a Data instead of
      // failing.
      var popularBooks: PopularBooksQuery.PopularBooks? = null
      while (true) {
        // selectName matches the next key against RESPONSE_NAMES and returns its position. The
        // else branch catches every other result, including the one returned when no keys remain,
        // and it is the only normal exit from the while loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the object braces around the PopularBooks body, and nullable() turns a
          // JSON null into a Kotlin null without calling PopularBooks.
          0 -> popularBooks =
              PopularBooks.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PopularBooksQuery.Data(
        popularBooks = popularBooks
      )
    }

    /**
     * Writes only the key/value pair. The caller must already have opened the enclosing object,
     * because the name is written directly into whatever object the writer is in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBooksQuery.Data,
    ) {
      writer.name("popularBooks")
      // A null popularBooks is written as an explicit JSON null rather than being left out, so
      // reading the output back gives the same null.
      PopularBooks.obj().nullable().toJson(writer, customScalarAdapters, value.popularBooks)
    }
  }

  /**
   * Adapter for the object that holds the six subject lists. Each list may be null, and so may
   * each element in it.
   */
  public object PopularBooks : com.apollographql.apollo3.api.Adapter<PopularBooksQuery.PopularBooks>
      {
    /**
     * Positions 0 to 5 decide which when branch handles each key. For example, "popularChemistry"
     * is at index 3 and so lands in popularChemistry. Reordering this list without reordering the
     * branches would store lists under the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "popularMath",
        "popularPhysics",
        "popularBiology",
        "popularChemistry",
        "popularEconomics",
        "popularPsychology",
      )

    /**
     * Same loop shape as Data.fromJson, with six branches in place of one; each key's value is
     * decoded by a different per-subject element adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBooksQuery.PopularBooks {
      // Each list keeps nullable elements, so a null entry inside a JSON array stays a null item
      // at the same position instead of being dropped.
      var popularMath: List<PopularBooksQuery.PopularMath?>? = null
      var popularPhysics: List<PopularBooksQuery.PopularPhysic?>? = null
      var popularBiology: List<PopularBooksQuery.PopularBiology?>? = null
      var popularChemistry: List<PopularBooksQuery.PopularChemistry?>? = null
      var popularEconomics: List<PopularBooksQuery.PopularEconomic?>? = null
      var popularPsychology: List<PopularBooksQuery.PopularPsychology?>? = null

      // The loop has no fixed count and runs once per matched key. An object in which no keys
      // match leaves all six locals null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper chain reads from the outside in. The last nullable() lets the whole field
          // be null, list() walks the array, the inner nullable() lets each element be null, and
          // obj() handles each element's braces around the PopularMath body. For [null, {...}] the
          // result is a two-item list whose first item is null.
          0 -> popularMath =
              PopularMath.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // The popularPhysics key is read with the PopularPhysic adapter, whose items hold a
          // Book1 rather than a Book.
          1 -> popularPhysics = PopularPhysic.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> popularBiology = PopularBiology.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> popularChemistry = PopularChemistry.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> popularEconomics = PopularEconomic.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> popularPsychology = PopularPsychology.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No key is required: any of the six that was absent from the response leaves its field null
      // here.
      return PopularBooksQuery.PopularBooks(
        popularMath = popularMath,
        popularPhysics = popularPhysics,
        popularBiology = popularBiology,
        popularChemistry = popularChemistry,
        popularEconomics = popularEconomics,
        popularPsychology = popularPsychology
      )
    }

    /**
     * Writes all six keys in RESPONSE_NAMES order. A field that was absent when read comes back as
     * an explicit null; an input with only popularMath produces output with the five other keys
     * set to null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBooksQuery.PopularBooks,
    ) {
      writer.name("popularMath")
      // Uses the same wrapper chain as fromJson, so written arrays read back into the same
      // list-of-nullable-items shape.
      PopularMath.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.popularMath)

      writer.name("popularPhysics")
      PopularPhysic.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.popularPhysics)

      writer.name("popularBiology")
      PopularBiology.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.popularBiology)

      writer.name("popularChemistry")
      PopularChemistry.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.popularChemistry)

      writer.name("popularEconomics")
      PopularEconomic.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.popularEconomics)

      writer.name("popularPsychology")
      PopularPsychology.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.popularPsychology)

    }
  }

  /**
   * Adapter for one entry of the popularMath list: a nested book plus three counters, all of them
   * optional.
   */
  public object PopularMath : com.apollographql.apollo3.api.Adapter<PopularBooksQuery.PopularMath> {
    /**
     * The index order book=0, bookCount=1, questionCount=2 and viewCount=3 must match the when
     * branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "book",
        "bookCount",
        "questionCount",
        "viewCount",
      )

    /**
     * Unlike the Book adapters, this one uses no !!. An entry with none of these keys still builds
     * a PopularMath with all four fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBooksQuery.PopularMath {
      var book: PopularBooksQuery.Book? = null
      var bookCount: Int? = null
      var questionCount: Int? = null
      var viewCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The book object here is decoded by Book; the same key in the other subject adapters
          // goes to Book1 through Book5.
          0 -> book =
              Book.obj().nullable().fromJson(reader, customScalarAdapters)
          // NullableIntAdapter maps a JSON null to null, and the three counters are all read this
          // way.
          1 -> bookCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> questionCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> viewCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PopularBooksQuery.PopularMath(
        book = book,
        bookCount = bookCount,
        questionCount = questionCount,
        viewCount = viewCount
      )
    }

    /**
     * Writes book first and then the three counters. Null values become JSON null, so every key
     * appears in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBooksQuery.PopularMath,
    ) {

      writer.name("book")
      Book.obj().nullable().toJson(writer, customScalarAdapters, value.book )

      writer.name("bookCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bookCount)

      writer.name("questionCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionCount)

      writer.name("viewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewCount)

    }
  }

  /**
   * Reads the book fields of a popularMath entry. Six of its seven fields are required; only isbn
   * may be null.
   */
  public object Book : com.apollographql.apollo3.api.Adapter<PopularBooksQuery.Book> {
    /**
     * Seven keys mapped to indices 0 to 6; hasQuestionsAtChapterEnd at index 6 is the last branch
     * of the when.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "isbn",
        "author",
        "edition",
        "imageUrl",
        "hasQuestionsAtChapterEnd",
      )

    /**
     * Collects values into nullable locals first, because keys can arrive in any order. Presence
     * is checked only once the whole object has been read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBooksQuery.Book {
      var id: String? = null
      var title: String? = null
      // isbn is held as a Double. Any whole number of up to 15 digits is below 2^53 and is stored
      // exactly.
      var isbn: Double? = null
      var author: String? = null
      var edition: Int? = null
      var imageUrl: String? = null
      var hasQuestionsAtChapterEnd: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id =
              StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title =
              StringAdapter.fromJson(reader, customScalarAdapters)
          // The only field here read with a nullable adapter, so a JSON null leaves isbn null and
          // still yields a valid Book.
          2 -> isbn =
              NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> author =
              StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> edition =
              IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> imageUrl =
              StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> hasQuestionsAtChapterEnd =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if its key never appeared in the object, so a book
      // without, say, title yields no Book at all. The exception passes out through the enclosing
      // adapters, none of which catch it. isbn alone is passed through as null.
      return PopularBooksQuery.Book(
        id = id!!,
        title = title!!,
        isbn = isbn,
        author = author!!,
        edition = edition!!,
        imageUrl = imageUrl!!,
        hasQuestionsAtChapterEnd = hasQuestionsAtChapterEnd!!
      )
    }

    /**
     * Writes all seven keys in RESPONSE_NAMES order. The model's required fields are non-null, so
     * only isbn can come out as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBooksQuery.Book,
    ) {

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("isbn")
      // NullableDoubleAdapter writes null when isbn is null, which matches how fromJson reads it.
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.isbn)

      writer.name("author")
      StringAdapter.toJson(writer, customScalarAdapters, value.author)

      writer.name("edition")
      IntAdapter.toJson(writer, customScalarAdapters, value.edition)

      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("hasQuestionsAtChapterEnd")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasQuestionsAtChapterEnd)
    }
  }

  /**
   * Same four-key layout as PopularMath, but its book key is decoded into Book1, so the two
   * element types stay distinct even though their JSON looks alike.
   */
  public object PopularPhysic : com.apollographql.apollo3.api.Adapter<PopularBooksQuery.PopularPhysic>
      {
    public val RESPONSE_NAMES: List<String> = listOf(
        "book",
        "bookCount",
        "questionCount",
        "viewCount",
      )

    /**
     * A missing or null book leaves book null; the counters are likewise optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBooksQuery.PopularPhysic {
      var book: PopularBooksQuery.Book1? = null
      var bookCount: Int? = null
      var questionCount: Int? = null
      var viewCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> book =
              Book1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> bookCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> questionCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> viewCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PopularBooksQuery.PopularPhysic(
        book = book,
        bookCount = bookCount,
        questionCount = questionCount,
        viewCount = viewCount
      )
    }

    /**
     * Mirrors fromJson key by key. The book wrapper writes braces through obj() or a JSON null
     * through nullable().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBooksQuery.PopularPhysic,
    ) {

      writer.name("book")
      Book1.obj().nullable().toJson(writer, customScalarAdapters, value.book )

      writer.name("bookCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bookCount)

      writer.name("questionCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionCount)

      writer.name("viewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewCount)

    }
  }

  /**
   * Same seven keys and null rules as Book, producing PopularBooksQuery.Book1 for entries of the
   * popularPhysics list.
   */
  public object Book1 : com.apollographql.apollo3.api.Adapter<PopularBooksQuery.Book1> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "isbn",
        "author",
        "edition",
        "imageUrl",
        "hasQuestionsAtChapterEnd",
      )

    /**
     * Missing keys are found only after the loop, when the constructor call below applies !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBooksQuery.Book1 {
      var id: String? = null
      var title: String? = null
      var isbn: Double? = null
      var author: String? = null
      var edition: Int? = null
      var imageUrl: String? = null
      var hasQuestionsAtChapterEnd: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id =
              StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title =
              StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isbn =
              NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> author =
              StringAdapter.fromJson(reader, customScalarAdapters)
          // edition uses the non-null IntAdapter, unlike the NullableIntAdapter used for the
          // counters of the subject entries.
          4 -> edition =
              IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> imageUrl =
              StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> hasQuestionsAtChapterEnd =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object with only id and title reaches this call with author still null and throws at
      // author!!. Named arguments are evaluated in the order written, so the checks after it are
      // never reached.
      return PopularBooksQuery.Book1(
        id = id!!,
        title = title!!,
        isbn = isbn,
        author = author!!,
        edition = edition!!,
        imageUrl = imageUrl!!,
        hasQuestionsAtChapterEnd = hasQuestionsAtChapterEnd!!
      )
    }

    /**
     * Output always contains all seven keys, so reading it back with fromJson passes every !!
     * check.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBooksQuery.Book1,
    ) {

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("isbn")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.isbn)

      writer.name("author")
      StringAdapter.toJson(writer, customScalarAdapters, value.author)

      writer.name("edition")
      IntAdapter.toJson(writer, customScalarAdapters, value.edition)

      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("hasQuestionsAtChapterEnd")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasQuestionsAtChapterEnd)
    }
  }

  /**
   * Entry adapter for the popularBiology list; its book goes to Book2.
   */
  public object PopularBiology : com.apollographql.apollo3.api.Adapter<PopularBooksQuery.PopularBiology>
      {
    public val RESPONSE_NAMES: List<String> = listOf(
        "book",
        "bookCount",
        "questionCount",
        "viewCount",
      )

    /**
     * Same loop shape as the other entry adapters: each matched key fills one local, and the
     * constructor below runs once the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBooksQuery.PopularBiology {
      var book: PopularBooksQuery.Book2? = null
      var bookCount: Int? = null
      var questionCount: Int? = null
      var viewCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> book =
              Book2.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> bookCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> questionCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> viewCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No presence checks are made here. All four fields are nullable in the model, so any subset
      // of the keys is accepted.
      return PopularBooksQuery.PopularBiology(
        book = book,
        bookCount = bookCount,
        questionCount = questionCount,
        viewCount = viewCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBooksQuery.PopularBiology,
    ) {

      writer.name("book")
      Book2.obj().nullable().toJson(writer, customScalarAdapters, value.book )

      writer.name("bookCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bookCount)

      writer.name("questionCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionCount)

      writer.name("viewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewCount)

    }
  }

  /**
   * Book adapter for popularBiology entries, with the same key list and required fields as Book.
   */
  public object Book2 : com.apollographql.apollo3.api.Adapter<PopularBooksQuery.Book2> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "isbn",
        "author",
        "edition",
        "imageUrl",
        "hasQuestionsAtChapterEnd",
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBooksQuery.Book2 {
      var id: String? = null
      var title: String? = null
      // isbn is the only local that can still be null when the constructor runs without causing an
      // error.
      var isbn: Double? = null
      var author: String? = null
      var edition: Int? = null
      var imageUrl: String? = null
      var hasQuestionsAtChapterEnd: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id =
              StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title =
              StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isbn =
              NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> author =
              StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> edition =
              IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> imageUrl =
              StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> hasQuestionsAtChapterEnd =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Constructing Book2 fails with NullPointerException on the first absent required key, in
      // argument order: id, title, author, edition, imageUrl, then hasQuestionsAtChapterEnd.
      return PopularBooksQuery.Book2(
        id = id!!,
        title = title!!,
        isbn = isbn,
        author = author!!,
        edition = edition!!,
        imageUrl = imageUrl!!,
        hasQuestionsAtChapterEnd = hasQuestionsAtChapterEnd!!
      )
    }

    /**
     * Unlike fromJson, writing has no failure path for absent values, because each required
     * property is non-null in the model.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBooksQuery.Book2,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("isbn")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.isbn)

      writer.name("author")
      StringAdapter.toJson(writer, customScalarAdapters, value.author)

      writer.name("edition")
      IntAdapter.toJson(writer, customScalarAdapters, value.edition)

      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("hasQuestionsAtChapterEnd")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasQuestionsAtChapterEnd)
    }
  }

  /**
   * Entry adapter for popularChemistry, with the same key handling as the other entry adapters;
   * its book is decoded by Book3.
   */
  public object PopularChemistry : com.apollographql.apollo3.api.Adapter<PopularBooksQuery.PopularChemistry>
      {
    public val RESPONSE_NAMES: List<String> = listOf(
        "book",
        "bookCount",
        "questionCount",
        "viewCount",
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBooksQuery.PopularChemistry {
      var book: PopularBooksQuery.Book3? = null
      var bookCount: Int? = null
      var questionCount: Int? = null
      var viewCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null for book into null before Book3 is called, so a null book
          // never triggers the !! checks inside Book3.
          0 -> book =
              Book3.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> bookCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> questionCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> viewCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PopularBooksQuery.PopularChemistry(
        book = book,
        bookCount = bookCount,
        questionCount = questionCount,
        viewCount = viewCount
      )
    }

    /**
     * Output key order is book, bookCount, questionCount, viewCount, whatever order the keys were
     * read in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBooksQuery.PopularChemistry,
    ) {

      writer.name("book")
      Book3.obj().nullable().toJson(writer, customScalarAdapters, value.book )

      writer.name("bookCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bookCount)

      writer.name("questionCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionCount)

      writer.name("viewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewCount)

    }
  }

  /**
   * Book adapter used by PopularChemistry entries, with the same seven keys as Book.
   */
  public object Book3 : com.apollographql.apollo3.api.Adapter<PopularBooksQuery.Book3> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "isbn",
        "author",
        "edition",
        "imageUrl",
        "hasQuestionsAtChapterEnd",
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBooksQuery.Book3 {
      var id: String? = null
      var title: String? = null
      var isbn: Double? = null
      var author: String? = null
      var edition: Int? = null
      var imageUrl: String? = null
      var hasQuestionsAtChapterEnd: Boolean? = null

      // A key that appears twice is read twice and the later value wins, since each branch only
      // reassigns its local.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id =
              StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title =
              StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isbn =
              NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> author =
              StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> edition =
              IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> imageUrl =
              StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> hasQuestionsAtChapterEnd =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PopularBooksQuery.Book3(
        id = id!!,
        title = title!!,
        isbn = isbn,
        author = author!!,
        edition = edition!!,
        imageUrl = imageUrl!!,
        hasQuestionsAtChapterEnd = hasQuestionsAtChapterEnd!!
      )
    }

    /**
     * hasQuestionsAtChapterEnd is written last with BooleanAdapter, as a JSON true or false.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBooksQuery.Book3,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("isbn")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.isbn)

      writer.name("author")
      StringAdapter.toJson(writer, customScalarAdapters, value.author)

      writer.name("edition")
      IntAdapter.toJson(writer, customScalarAdapters, value.edition)

      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("hasQuestionsAtChapterEnd")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasQuestionsAtChapterEnd)
    }
  }

  /**
   * Entry adapter for the popularEconomics list, producing PopularEconomic items whose book comes
   * from Book4.
   */
  public object PopularEconomic : com.apollographql.apollo3.api.Adapter<PopularBooksQuery.PopularEconomic>
      {
    public val RESPONSE_NAMES: List<String> = listOf(
        "book",
        "bookCount",
        "questionCount",
        "viewCount",
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBooksQuery.PopularEconomic {
      var book: PopularBooksQuery.Book4? = null
      var bookCount: Int? = null
      var questionCount: Int? = null
      var viewCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> book =
              Book4.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> bookCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> questionCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> viewCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The four values pass straight into the model; a key that was absent leaves its field null.
      return PopularBooksQuery.PopularEconomic(
        book = book,
        bookCount = bookCount,
        questionCount = questionCount,
        viewCount = viewCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBooksQuery.PopularEconomic,
    ) {

      writer.name("book")
      Book4.obj().nullable().toJson(writer, customScalarAdapters, value.book )

      writer.name("bookCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bookCount)

      writer.name("questionCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionCount)

      writer.name("viewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewCount)

    }
  }

  /**
   * Book adapter for PopularEconomic entries, following the same rules as Book.
   */
  public object Book4 : com.apollographql.apollo3.api.Adapter<PopularBooksQuery.Book4> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "isbn",
        "author",
        "edition",
        "imageUrl",
        "hasQuestionsAtChapterEnd",
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBooksQuery.Book4 {
      var id: String? = null
      var title: String? = null
      var isbn: Double? = null
      var author: String? = null
      var edition: Int? = null
      var imageUrl: String? = null
      var hasQuestionsAtChapterEnd: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id =
              StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title =
              StringAdapter.fromJson(reader, customScalarAdapters)
          // Because isbn is read as a Double, a whole-number JSON value such as 12 becomes 12.0.
          2 -> isbn =
              NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> author =
              StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> edition =
              IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> imageUrl =
              StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> hasQuestionsAtChapterEnd =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required fields are checked with !! in the same order as in the other Book adapters.
      return PopularBooksQuery.Book4(
        id = id!!,
        title = title!!,
        isbn = isbn,
        author = author!!,
        edition = edition!!,
        imageUrl = imageUrl!!,
        hasQuestionsAtChapterEnd = hasQuestionsAtChapterEnd!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBooksQuery.Book4,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("isbn")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.isbn)

      writer.name("author")
      StringAdapter.toJson(writer, customScalarAdapters, value.author)

      writer.name("edition")
      IntAdapter.toJson(writer, customScalarAdapters, value.edition)

      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("hasQuestionsAtChapterEnd")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasQuestionsAtChapterEnd)
    }
  }

  /**
   * Last of the six entry adapters, for popularPsychology; its book goes to Book5.
   */
  public object PopularPsychology : com.apollographql.apollo3.api.Adapter<PopularBooksQuery.PopularPsychology>
      {
    public val RESPONSE_NAMES: List<String> = listOf(
        "book",
        "bookCount",
        "questionCount",
        "viewCount",
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBooksQuery.PopularPsychology {
      var book: PopularBooksQuery.Book5? = null
      var bookCount: Int? = null
      var questionCount: Int? = null
      var viewCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> book =
              Book5.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> bookCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> questionCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> viewCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in the other entry adapters, the four values pass straight through with no checks.
      return PopularBooksQuery.PopularPsychology(
        book = book,
        bookCount = bookCount,
        questionCount = questionCount,
        viewCount = viewCount
      )
    }

    /**
     * Writes the four keys in list order, using the same adapters fromJson reads with.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBooksQuery.PopularPsychology,
    ) {

      writer.name("book")
      Book5.obj().nullable().toJson(writer, customScalarAdapters, value.book )

      writer.name("bookCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bookCount)

      writer.name("questionCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionCount)

      writer.name("viewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewCount)

    }
  }

  /**
   * Book adapter for PopularPsychology entries; the last adapter in this object, with the same
   * shape as Book through Book4.
   */
  public object Book5 : com.apollographql.apollo3.api.Adapter<PopularBooksQuery.Book5> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "isbn",
        "author",
        "edition",
        "imageUrl",
        "hasQuestionsAtChapterEnd",
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PopularBooksQuery.Book5 {
      var id: String? = null
      var title: String? = null
      var isbn: Double? = null
      var author: String? = null
      var edition: Int? = null
      var imageUrl: String? = null
      var hasQuestionsAtChapterEnd: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id =
              StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title =
              StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isbn =
              NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> author =
              StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> edition =
              IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> imageUrl =
              StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> hasQuestionsAtChapterEnd =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same !! checks as in the other Book adapters apply. A missing required key in any
      // psychology book throws out of Data.fromJson, because none of these adapters catch the
      // exception.
      return PopularBooksQuery.Book5(
        id = id!!,
        title = title!!,
        isbn = isbn,
        author = author!!,
        edition = edition!!,
        imageUrl = imageUrl!!,
        hasQuestionsAtChapterEnd = hasQuestionsAtChapterEnd!!
      )
    }

    /**
     * Writes values with the same adapters fromJson used, so each key keeps its JSON type:
     * strings, a number or null for isbn, an integer for edition and a boolean for
     * hasQuestionsAtChapterEnd.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PopularBooksQuery.Book5,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("isbn")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.isbn)

      writer.name("author")
      StringAdapter.toJson(writer, customScalarAdapters, value.author)

      writer.name("edition")
      IntAdapter.toJson(writer, customScalarAdapters, value.edition)

      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("hasQuestionsAtChapterEnd")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasQuestionsAtChapterEnd)
    }
  }
}
