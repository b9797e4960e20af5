/*
 * Declares an empty class that holds no fields or methods.
 */
package be.galtavia.mediaz.http;

public class SearchResultResponseTypeAdapter {
}
