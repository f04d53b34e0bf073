/*
 * Plain JUnit checks of two static EasingParser helpers: matching a function by name, and parsing
 * one control point.
 */
package motion.easing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EasingParserTest {
    @Test
    public void matchesFunctionOnlyOnNameWithParentheses() {
        assertTrue(EasingParser.matchesFunction("cubic-bezier(0.3, 0, 0.8, 0.15)", "cubic-bezier"));
        // This input has both a different name and no closing parenthesis.
        assertFalse(EasingParser.matchesFunction("path(M 0,0 L 1,1", "cubic-bezier"));
    }

    @Test
    public void parseControlPointKeepsZeroToOneAndRejectsOthers() {
        // The index selects the token, so 1 parses "0.3". A delta of 0 demands the exact float.
        assertEquals(0.3f, EasingParser.parseControlPoint(new String[]{"0", "0.3"}, 1), 0f);
        assertThrows(IllegalArgumentException.class, () -> EasingParser.parseControlPoint(new String[]{"1.5"}, 0));
    }
}
