/*
 * Enum-like set of four HTTP verbs held as singletons; each constructor records its instance in
 * __values, and convert maps a numeric value or the exact verb name back to that instance, or to
 * null.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/// <summary>
/// HTTP请求方式
/// </summary>
public final class HttpMethod implements Serializable
{
    public static final int _GET = 0;
    public static final int _POST = 1;
    public static final int _PUT = 2;
    public static final int _DELETE = 3;

    private static HttpMethod[] __values = new HttpMethod[4];
    private int __value;
    private String __T = new String();

    public static HttpMethod convert(int value)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].value() == value)
            {
                return __values[i];
            }
        }

        return null;
    }

    /**
     * Matching uses String.equals, so it is case-sensitive: "GET" finds GET, but "get" returns
     * null, and so does a null argument.
     */
    public static HttpMethod convert(String T)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].toString().equals(T))
            {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * index picks the table slot and value is what value() reports; for every verb here both equal
     * the matching underscore constant.
     */
    private HttpMethod(int index, int value, String T)
    {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    @Override
	public String toString()
    {
        return __T;
    }

    public int value()
    {
        return __value;
    }

    public static final HttpMethod GET = new HttpMethod(_GET, 0, "GET");
    public static final HttpMethod POST = new HttpMethod(_POST, 1, "POST");
    public static final HttpMethod PUT = new HttpMethod(_PUT, 2, "PUT");
    public static final HttpMethod DELETE = new HttpMethod(_DELETE, 3, "DELETE");
}
