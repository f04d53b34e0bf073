/*
 * Parses easing strings: matchesFunction checks the "name(...)" form, and parseControlPoint reads
 * one element of a split config as a float limited to 0 through 1.
 */
package motion.easing;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class EasingParser {

    public static boolean matchesFunction(String string, String name) {
        // "cubic(0.2,0,0,1)" matches name "cubic"; nothing between the parentheses is checked.
        return string.startsWith(name + '(') && string.endsWith(")");
    }

    public static float parseControlPoint(String[] config, int index) {
        float controlPoint = Float.parseFloat(config[index]);
        // Non-numeric text throws NumberFormatException from parseFloat before this range check.
        if (controlPoint < 0 || controlPoint > 1) {
            throw new IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: "
                            + controlPoint);
        }
        return controlPoint;
    }
}
