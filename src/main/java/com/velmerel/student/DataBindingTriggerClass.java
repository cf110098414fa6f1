package com.velmerel.student;

/**
 * Marker class that triggers data binding code generation.
 */
public class DataBindingTriggerClass {
}
