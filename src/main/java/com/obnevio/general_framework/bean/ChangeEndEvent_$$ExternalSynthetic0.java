/*
 * Declares an empty public class with no fields or methods.
 */
package com.obnevio.general_framework.bean;

public class ChangeEndEvent_$$ExternalSynthetic0 {
}
