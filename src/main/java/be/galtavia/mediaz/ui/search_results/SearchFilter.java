/*
 * String constants naming search result filters; ALL holds null rather than a string.
 */
package be.galtavia.mediaz.ui.search_results;

public class SearchFilter {
	public static final String ARTICLE = "article";
	public static final String EVENT = "event";
	public static final String MEDIA = "media";
	public static final String ALL = null;
}
