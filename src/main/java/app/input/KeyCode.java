package app.input;

import com.mapbox.maps.extension.style.layers.a_2;

import keyinput.NativeKeys;

/**
 * Wraps one long key code. Two instances are equal exactly when their codes are equal, and
 * hashCode follows the same rule.
 */
public final class KeyCode {
    /**
     * An int, unlike the other constants, and never passed through NativeKeys.toKeyCode.
     */
    public static final int UNKNOWN;
    public static final long BACK;
    public static final long DPAD_UP;
    public static final long DPAD_DOWN;
    public static final long DPAD_LEFT;
    public static final long DPAD_RIGHT;
    public static final long DPAD_CENTER;
    public static final long TAB;
    public static final long ENTER;
    public static final long ESCAPE;
    public static final long NUMPAD_ENTER;

    /**
     * Any long is accepted. No range check is made.
     */
    public KeyCode(long code) {
        this.code = code;
    }

    public final long code;

    @Override
    public final boolean equals(Object other) {
        if (other instanceof KeyCode) {
            long otherId = ((KeyCode) other).code;
            long unboxKeyCode = code;
            return unboxKeyCode == otherId;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(code);
    }

    @Override
    public final String toString() {
        long unboxKeyCode = code;
        return "Key code: " + unboxKeyCode;
    }

    static {
        // Do not assume UNKNOWN equals NativeKeys.toKeyCode(0). Only the constants below come from
        // that conversion.
        UNKNOWN = 0;
        NativeKeys.toKeyCode(0);
        NativeKeys.toKeyCode(1);
        NativeKeys.toKeyCode(2);
        NativeKeys.toKeyCode(3);
        // Each named constant holds whatever NativeKeys.toKeyCode returns for its argument.
        // Compare them only with codes produced by that same conversion.
        BACK = NativeKeys.toKeyCode(4);
        a_2.q(259, 260, 261, 262, 263);
        a_2.q(280, 281, 282, 283, 5);
        NativeKeys.toKeyCode(6);
        DPAD_UP = NativeKeys.toKeyCode(19);
        DPAD_DOWN = NativeKeys.toKeyCode(20);
        DPAD_LEFT = NativeKeys.toKeyCode(21);
        DPAD_RIGHT = NativeKeys.toKeyCode(22);
        DPAD_CENTER = NativeKeys.toKeyCode(23);
        a_2.q(268, 269, 270, 271, 24);
        a_2.q(25, 26, 27, 28, 7);
        a_2.q(8, 9, 10, 11, 12);
        a_2.q(13, 14, 15, 16, 81);
        a_2.q(69, 17, 70, 18, 29);
        a_2.q(30, 31, 32, 33, 34);
        a_2.q(35, 36, 37, 38, 39);
        a_2.q(40, 41, 42, 43, 44);
        a_2.q(45, 46, 47, 48, 49);
        a_2.q(50, 51, 52, 53, 54);
        a_2.q(55, 56, 57, 58, 59);
        NativeKeys.toKeyCode(60);
        TAB = NativeKeys.toKeyCode(61);
        NativeKeys.toKeyCode(62);
        NativeKeys.toKeyCode(63);
        NativeKeys.toKeyCode(64);
        NativeKeys.toKeyCode(65);
        ENTER = NativeKeys.toKeyCode(66);
        NativeKeys.toKeyCode(67);
        NativeKeys.toKeyCode(112);
        ESCAPE = NativeKeys.toKeyCode(111);
        a_2.q(113, 114, 115, 116, 117);
        a_2.q(118, 119, 120, 121, 122);
        a_2.q(123, 124, 277, 278, 279);
        a_2.q(68, 71, 72, 76, 73);
        a_2.q(74, 75, 77, 78, 79);
        a_2.q(80, 82, 83, 84, 92);
        a_2.q(93, 94, 95, 96, 97);
        a_2.q(98, 99, 100, 101, 102);
        a_2.q(103, 104, 105, 106, 107);
        a_2.q(108, 109, 110, 188, 189);
        a_2.q(190, 191, 192, 193, 194);
        a_2.q(195, 196, 197, 198, 199);
        a_2.q(200, 201, 202, 203, 125);
        a_2.q(131, 132, 133, 134, 135);
        a_2.q(136, 137, 138, 139, 140);
        a_2.q(141, 142, 143, 144, 145);
        a_2.q(146, 147, 148, 149, 150);
        a_2.q(151, 152, 153, 154, 155);
        NativeKeys.toKeyCode(156);
        NativeKeys.toKeyCode(157);
        NativeKeys.toKeyCode(158);
        NativeKeys.toKeyCode(159);
        NUMPAD_ENTER = NativeKeys.toKeyCode(160);
        a_2.q(161, 162, 163, 126, 127);
        a_2.q(85, 86, 130, 87, 88);
        a_2.q(89, 90, 128, 222, 129);
        a_2.q(226, 272, 273, 274, 275);
        a_2.q(91, 164, 165, 166, 167);
        a_2.q(168, 169, 170, 171, 172);
        a_2.q(173, 174, 175, 176, 177);
        a_2.q(178, 179, 180, 181, 182);
        a_2.q(183, 184, 185, 186, 187);
        a_2.q(204, 205, 206, 207, 208);
        a_2.q(209, 210, 211, 212, 213);
        a_2.q(214, 215, 216, 217, 218);
        a_2.q(219, 220, 221, 223, 224);
        a_2.q(276, 225, 229, 230, 231);
        a_2.q(232, 233, 234, 235, 236);
        a_2.q(237, 238, 239, 240, 241);
        a_2.q(242, 243, 244, 245, 246);
        a_2.q(247, 248, 249, 250, 251);
        a_2.q(252, 253, 254, 255, 256);
        a_2.q(257, 258, 264, 265, 266);
        a_2.q(267, 284, 285, 286, 287);
        NativeKeys.toKeyCode(288);
    }

    /**
     * Compares raw code values the same way equals compares wrapped ones, without creating KeyCode
     * objects.
     */
    public static final boolean isSameCode(long other, long keyCode) {
        return other == keyCode;
    }
}
