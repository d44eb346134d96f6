package com.chat.dukou.data;

/**
 * One article (agreement, notice, question) with its HTML content: the same fields as a row of an
 * article list.
 */
public class ArticleDetInfo extends ArticleListInfo {
}
