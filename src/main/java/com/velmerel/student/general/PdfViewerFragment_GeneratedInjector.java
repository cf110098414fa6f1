package com.velmerel.student.general;

/**
 * Injection entry point for PdfViewerFragment; implementations supply its dependencies.
 */
public interface PdfViewerFragment_GeneratedInjector {
  /**
   * Sets the injected members of the given fragment from its component.
   */
  void injectPdfViewerFragment(PdfViewerFragment pdfViewerFragment);
}
