/*
 * An empty public class with no fields, methods or constructors.
 */
package com.elneria.ajxoxe;

public class opADData {
}
