/*
 * Read-only view of an article entry: title, category, id, date and stamp.
 */
package be.galtavia.mediaz.model.interfaces;

import java.util.Date;

public interface ArticleComponent {
    String getTitle();
    String getCategory();
    String getId();
    Date getDate();
    String getStamp();
}
