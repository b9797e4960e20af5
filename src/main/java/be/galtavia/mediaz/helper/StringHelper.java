package be.galtavia.mediaz.helper;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class StringHelper {

    /**
     * "lundi 3 mars" gives "Lundi 3 Mars". Words are separated by white space, which is kept as
     * it is.
     */
    public static String capitalizeFirstLetterOfEachWord(String text) {
        if (text == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /**
     * Groups the words of the text into lines, each as long as fits in maxWidth pixels when drawn
     * with the paint. A word wider than maxWidth gets a line of its own. A null or blank text
     * gives an empty list.
     */
    public static List<String> splitWordsIntoStringsThatFit(String text, int maxWidth, Paint paint) {
        List<String> lines = new ArrayList<>();
        if (text == null) {
            return lines;
        }

        String line = null;
        for (String word : text.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            String candidate = line == null ? word : line + " " + word;
            if (line == null || paint.measureText(candidate) <= maxWidth) {
                line = candidate;
            } else {
                lines.add(line);
                line = word;
            }
        }
        if (line != null) {
            lines.add(line);
        }
        return lines;
    }
}
