/*
 * Common fields of a search hit: title, id, image URL and share URL.
 */
package be.galtavia.mediaz.model.interfaces;

public interface SearchResultItem {
    String getTitle();
    String getId();
    String getImageUrl();
    String getShareUrl();
}
