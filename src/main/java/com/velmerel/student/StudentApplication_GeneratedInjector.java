/*
 * Declares injectStudentApplication, which takes a StudentApplication and returns nothing.
 */
package com.velmerel.student;

public interface StudentApplication_GeneratedInjector {
  void injectStudentApplication(StudentApplication studentApplication);
}
