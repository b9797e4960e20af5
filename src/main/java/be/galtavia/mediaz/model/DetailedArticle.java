/*
 * Exposes an Article's fields plus extra detail by composition. The id, title, date, category,
 * url, tags, image and stamp accessors all forward to an inner Article. Teaser, description,
 * embeds, media, linked articles and the Gemius event are kept here directly. setEmbeds and
 * setLinkedArticles keep the caller's list itself, so later changes to that list show through the
 * getters.
 */
package be.galtavia.mediaz.model;

import be.galtavia.mediaz.model.interfaces.ArticleComponent;

import java.util.Date;
import java.util.List;

public class DetailedArticle implements ArticleComponent
{
    /**
     * Created with the object, so the forwarding accessors below work on a fresh instance without
     * a null check. This Article is the only place the shared article fields are stored.
     */
    private Article         mArticle         = new Article();
    private String          mTeaser;
    private String          mDescription;
    private List<Embed>     mEmbeds;
    private MediaOnDemand   mMedia;
    /**
     * Holds plain Article objects, not DetailedArticle, so linked entries carry only the shared
     * article fields.
     */
    private List<Article>   mLinkedArticles;
    private GemiusEvent     mGemiusEvent;

    /************
     * Articles *
     ************/

    public String getId()
    {
        return mArticle.getId();
    }

    public void setId(String id)
    {
        mArticle.setId(id);
    }

    public String getTitle()
    {
        return mArticle.getTitle();
    }

    public void setTitle(String title)
    {
        mArticle.setTitle(title);
    }

    public Date getDate()
    {
        return mArticle.getDate();
    }

    public void setDate(Date date)
    {
        mArticle.setDate(date);
    }

    public String getCategory()
    {
        return mArticle.getCategory();
    }

    public void setCategory(String category)
    {
        mArticle.setCategory(category);
    }

    public String getUrl()
    {
        return mArticle.getUrl();
    }

    public void setUrl(String url)
    {
        mArticle.setUrl(url);
    }

    public List<String> getTags()
    {
        return mArticle.getTags();
    }

    public void setTags(List<String> tags)
    {
        mArticle.setTags(tags);
    }

    public String getImageUrl()
    {
        return mArticle.getImageUrl();
    }

    public void setImageUrl(String imageUrl)
    {
        mArticle.setImageUrl(imageUrl);
    }

    public String getStamp()
    {
        return mArticle.getStamp();
    }

    public void setStamp(String stamp)
    {
        mArticle.setStamp(stamp);
    }

    public String getTeaser()
    {
        return mTeaser;
    }

    public void setTeaser(String teaser)
    {
        mTeaser = teaser;
    }

    public String getDescription()
    {
        return mDescription;
    }

    public void setDescription(String description)
    {
        mDescription = description;
    }

    public List<Embed> getEmbeds()
    {
        return mEmbeds;
    }

    public void setEmbeds(List<Embed> embeds)
    {
        mEmbeds = embeds;
    }

    public MediaOnDemand getMedia()
    {
        return mMedia;
    }

    public void setMedia(MediaOnDemand media)
    {
        mMedia = media;
    }

    public List<Article> getLinkedArticles()
    {
        return mLinkedArticles;
    }

    public void setLinkedArticles(List<Article> articles)
    {
        mLinkedArticles = articles;
    }

    public GemiusEvent getGemiusEvent()
    {
        return mGemiusEvent;
    }

    public void setGemiusEvent(GemiusEvent gemiusEvent)
    {
        mGemiusEvent = gemiusEvent;
    }
}
