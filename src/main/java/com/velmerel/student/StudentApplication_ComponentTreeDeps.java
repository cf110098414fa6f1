/*
 * Empty final class with no fields, methods, or constructors declared.
 */
package com.velmerel.student;

public final class StudentApplication_ComponentTreeDeps {
}
