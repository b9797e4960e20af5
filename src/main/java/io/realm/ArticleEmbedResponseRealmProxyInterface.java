/*
 * Declares getter and setter pairs for an embed's int id and its type, title and url strings.
 */
package io.realm;

public interface ArticleEmbedResponseRealmProxyInterface {

    int realmGet$mId();
    void realmSet$mId(int arg);
    String realmGet$mType();
    void realmSet$mType(String arg);
    String realmGet$mTitle();
    void realmSet$mTitle(String arg);
    String realmGet$mUrl();
    void realmSet$mUrl(String arg);
}
