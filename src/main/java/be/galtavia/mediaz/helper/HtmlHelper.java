/*
 * Wraps HTML fragments in a full document that links a CSS file and places the content inside one
 * div with a given class. The toHtml overloads join a description and embed codes in order and
 * pass the result to surroundWithHtmlTags, which fills the template.
 */
package be.galtavia.mediaz.helper;

import be.galtavia.mediaz.model.Embed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HtmlHelper {
    /**
     * Both placeholders contain "%s", so they are replaced before String.format; otherwise format
     * would see three specifiers for one argument.
     */
    private static final String WRAPPING_CLASS_PLACEHOLDER = "%s-div";
    private static final String CSS_FILE_NAME_PLACEHOLDER = "%s-css";

    private static final String HTML_TAGS = "<!DOCTYPE HTML>\n"
            + "<html>\n"
            + "<head><link rel=\"stylesheet\" type=\"text/css\" href=\""
            + CSS_FILE_NAME_PLACEHOLDER
            + "\" />\n"
            + "</head>\n"
            + "<body>\n"
            + "<div class=\""
            + WRAPPING_CLASS_PLACEHOLDER
            + "\">\n"
            + "%s\n"
            + "</div>\n"
            + "</body>\n"
            + "</html>";

    public static final String MIME_TYPE = "text/html";

    public static final String ENCODING = "utf-8";

    public static String surroundWithHtmlTags(String content, String cssFileName, String wrappingClass) {

        String html = HTML_TAGS.replace(CSS_FILE_NAME_PLACEHOLDER, cssFileName)
                .replace(WRAPPING_CLASS_PLACEHOLDER, wrappingClass);

        return String.format(html, (content != null ? content.replace("src=\"//", "src=\"http://") : content));
    }

    public static String toHtml(String description, List<Embed> embeds, String cssFileName, String wrappingClass) {
        // The description comes first, then each embed's code in list order; embeds must not be
        // null.
        List<String> embedCodes = new ArrayList<>(Collections.singletonList(description));

        for (Embed embed : embeds) {
            embedCodes.add(embed.getCode());
        }

        return toHtml(embedCodes, cssFileName, wrappingClass);
    }

    public static String toHtml(List<String> embedCodes, String cssFileName, String wrappingClass) {
        String descriptionText = "";

        for(String code : embedCodes) {
            // A null entry is appended as the text "null".
            descriptionText = descriptionText + code;
        }

        return surroundWithHtmlTags(descriptionText, cssFileName, wrappingClass);
    }
}
