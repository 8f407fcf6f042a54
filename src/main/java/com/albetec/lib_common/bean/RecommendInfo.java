/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.albetec.lib_common.bean;

public class RecommendInfo {}
