package com.albetec.lib_common.bean;

/**
 * An article of the user's collection.
 */
public class CollectionArticle {

}
