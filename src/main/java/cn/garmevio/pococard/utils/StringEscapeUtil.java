package cn.garmevio.pococard.utils;

/**
 * Turns HTML character references in server text (such as nicknames) back into characters.
 */
public class StringEscapeUtil {

    private static final String[][] ENTITIES = {
            {"amp", "&"}, {"lt", "<"}, {"gt", ">"}, {"quot", "\""}, {"apos", "'"}, {"nbsp", "\u00a0"}
    };

    /**
     * Decodes named references (&amp;amp; &amp;lt; &amp;gt; &amp;quot; &amp;apos; &amp;nbsp;) and
     * numeric ones (&amp;#39; &amp;#x27;); anything else is kept as written. Null stays null.
     */
    public static String unescapeHtml(String str) {
        if (str == null || str.indexOf('&') < 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.length());
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            int end = c == '&' ? str.indexOf(';', i) : -1;
            String value = end > i + 1 ? decode(str.substring(i + 1, end)) : null;
            if (value != null) {
                sb.append(value);
                i = end + 1;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static String decode(String name) {
        if (name.charAt(0) == '#') {
            try {
                boolean hex = name.length() > 1 && (name.charAt(1) == 'x' || name.charAt(1) == 'X');
                int code = hex ? Integer.parseInt(name.substring(2), 16) : Integer.parseInt(name.substring(1));
                return new String(Character.toChars(code));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        for (String[] entity : ENTITIES) {
            if (entity[0].equals(name)) {
                return entity[1];
            }
        }
        return null;
    }
}
