/*
 * Declares an empty class with no fields or methods beyond the default constructor.
 */
package com.jalvonex.shanguoyun.bean;

@SuppressWarnings("all")
public class HomeSpaceBean {
}
