/*
 * Maps weather codes and compass-point strings to drawable resource ids. Codes 1 and 2 each have
 * their own icon, and any other code gives 0. Compass points from a fixed set of one- and
 * two-letter strings map to wind-direction icons, and any other string falls back to a default
 * icon.
 */
package app.weather.display;

import resources.DrawableRes;

public final class WindDirectionMapper {
    public static final WindDirectionMapper INSTANCE = new WindDirectionMapper();

    private WindDirectionMapper() { }

    public final int mapCodeToResId(Integer code)
    {
        // Null and every code other than 1 or 2 give 0, Android's null resource id.
        return code == null || code.intValue() != 1 ? code == null || code.intValue() != 2 ? 0 : DrawableRes.codeTwoIcon : DrawableRes.codeOneIcon;
    }

    // Accepts English and French compass points (O = ouest)
    public final int mapCompassPointToResId(String point)
    {
        // Null input goes straight to the default icon.
        if (point != null)
        {
            // The hash code only narrows the branch; each branch then confirms the exact string
            // with equals, so a different string with the same hash still reaches the default.
            int hashCode = point.hashCode();
            if (hashCode != 69) {
                if (hashCode != 83) {
                    if (hashCode != 87) {
                        if (hashCode != 2487) {
                            if (hashCode != 2497) {
                                if (hashCode != 2505) {
                                    if (hashCode != 2642) {
                                        if (hashCode != 2652) {
                                            if (hashCode != 2660) {
                                                // Matching is case-sensitive, so lowercase points
                                                // such as "n" get the default icon.
                                                switch (hashCode) {
                                                    case 78:
                                                        if (point.equals("N")) {
                                                            return DrawableRes.windNorth;
                                                        }
                                                        break;
                                                    case 79:
                                                        if (point.equals("O")) {
                                                            return DrawableRes.windWest;
                                                        }
                                                        break;
                                                }
                                            } else if (point.equals("SW")) {
                                                return DrawableRes.windSouthWest;
                                            }
                                        } else if (point.equals("SO")) {
                                            // The French forms NO and SO share the north-west and
                                            // south-west icons with NW and SW.
                                            return DrawableRes.windSouthWest;
                                        }
                                    } else if (point.equals("SE")) {
                                        return DrawableRes.windSouthEast;
                                    }
                                } else if (point.equals("NW")) {
                                    return DrawableRes.windNorthWest;
                                }
                            } else if (point.equals("NO")) {
                                return DrawableRes.windNorthWest;
                            }
                        } else if (point.equals("NE")) {
                            return DrawableRes.windNorthEast;
                        }
                    } else if (point.equals("W")) {
                        return DrawableRes.windWest;
                    }
                } else if (point.equals("S")) {
                    return DrawableRes.windSouth;
                }
            } else if (point.equals("E")) {
                return DrawableRes.windEast;
            }
        }
        // Any point not listed, including three-letter ones such as "NNE", lands here.
        return DrawableRes.windDefault;
    }
}
