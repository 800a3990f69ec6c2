/*
 * Checks that formatJson indents with tabs and newlines, and that commas, braces, brackets and
 * escaped quotes inside a string value stay untouched.
 */
package cn.garmevio.pococard.api.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonUtilTest {

    @Test
    public void formattingIndentsTheStructureAndLeavesStringValuesAsTheyAre() {
        assertEquals("{\n\t\"title\":\"a, {b} [c] \\\"d,\\\\\",\n\t\"ids\":[\n\t\t1,\n\t\t2\n\t]\n}",
                JsonUtil.formatJson("{\"title\":\"a, {b} [c] \\\"d,\\\\\",\"ids\":[1,2]}"));
    }
}
