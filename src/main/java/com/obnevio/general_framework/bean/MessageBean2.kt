/*
 * Declares an empty class with no fields or behaviour.
 */
package com.obnevio.general_framework.bean

class MessageBean2 {
}
