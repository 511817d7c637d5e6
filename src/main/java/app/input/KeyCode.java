/*
 * Wraps a native key code as a long and exposes named key constants, which NativeKeys.toKeyCode
 * resolves once when the class initializes. The named constants are raw longs rather than KeyCode
 * objects, so callers compare them with isSameCode or ==. KeyCode instances instead compare by
 * their code field in equals and hash through Long.hashCode. The static initializer converts a
 * fixed sequence of native numbers in the written order. It stores the results for BACK, the four
 * direction keys and the direction-pad center, TAB, ENTER, ESCAPE and NUMPAD_ENTER.
 */
package app.input;

import keyinput.NativeKeys;

public final class KeyCode {
    /**
     * Unlike the other constants, this is an int set straight to 0 rather than passed through
     * NativeKeys. It widens to the long 0 when handed to isSameCode or compared with a code.
     */
    public static final int UNKNOWN;
    /**
     * Holds NativeKeys.toKeyCode(4). Because it is assigned in the static block, its value is only
     * known at run time, after the conversion has run.
     */
    public static final long BACK;
    public static final long DPAD_UP;
    public static final long DPAD_DOWN;
    /**
     * The four direction constants come from the consecutive native numbers 19 to 22, and
     * DPAD_CENTER comes from 23.
     */
    public static final long DPAD_LEFT;
    public static final long DPAD_RIGHT;
    public static final long DPAD_CENTER;
    /**
     * TAB, ENTER and ESCAPE come from the native numbers 61, 66 and 111, all converted in the
     * static block below.
     */
    public static final long TAB;
    public static final long ENTER;
    public static final long ESCAPE;
    /**
     * Converted from native number 160, and the last named constant the static block assigns.
     */
    public static final long NUMPAD_ENTER;

    /**
     * Stores the code unchanged with no range check, so any long, including 0, is accepted.
     */
    public KeyCode(long code) {
        this.code = code;
    }

    /**
     * This is the only state of an instance; equals, hashCode and toString all read it.
     */
    public final long code;

    @Override
    public final boolean equals(Object other) {
        // Only another KeyCode can be equal, so a null or a boxed Long holding the same number
        // gives false. For example, new KeyCode(66) equals new KeyCode(66) but not
        // Long.valueOf(66).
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
        // Long.hashCode folds the high and low 32 bits with XOR, so small non-negative codes hash
        // to themselves: code 66 gives 66. Two instances with the same code always hash alike, as
        // equals requires.
        return Long.hashCode(code);
    }

    @Override
    public final String toString() {
        // Reads the field into a local and appends it after a fixed prefix, so code 66 yields "Key
        // code: 66".
        long unboxKeyCode = code;
        return "Key code: " + unboxKeyCode;
    }

    static {
        // Runs once, on first use of the class. If any conversion throws, class initialization
        // fails with ExceptionInInitializerError, and every later use of KeyCode fails as well.
        UNKNOWN = 0;
        NativeKeys.toKeyCode(0);
        NativeKeys.toKeyCode(1);
        NativeKeys.toKeyCode(2);
        NativeKeys.toKeyCode(3);
        // Java requires each blank static final to be assigned exactly once before this block
        // ends, so every named constant gets its value here.
        BACK = NativeKeys.toKeyCode(4);
        NativeKeys.toKeyCode(259);
        NativeKeys.toKeyCode(260);
        NativeKeys.toKeyCode(261);
        NativeKeys.toKeyCode(262);
        NativeKeys.toKeyCode(263);
        NativeKeys.toKeyCode(280);
        NativeKeys.toKeyCode(281);
        NativeKeys.toKeyCode(282);
        NativeKeys.toKeyCode(283);
        NativeKeys.toKeyCode(5);
        NativeKeys.toKeyCode(6);
        // The direction keys are assigned in order from up to center, each from its own native
        // number.
        DPAD_UP = NativeKeys.toKeyCode(19);
        DPAD_DOWN = NativeKeys.toKeyCode(20);
        DPAD_LEFT = NativeKeys.toKeyCode(21);
        DPAD_RIGHT = NativeKeys.toKeyCode(22);
        DPAD_CENTER = NativeKeys.toKeyCode(23);
        NativeKeys.toKeyCode(268);
        NativeKeys.toKeyCode(269);
        NativeKeys.toKeyCode(270);
        NativeKeys.toKeyCode(271);
        NativeKeys.toKeyCode(24);
        NativeKeys.toKeyCode(25);
        NativeKeys.toKeyCode(26);
        NativeKeys.toKeyCode(27);
        NativeKeys.toKeyCode(28);
        NativeKeys.toKeyCode(7);
        NativeKeys.toKeyCode(8);
        NativeKeys.toKeyCode(9);
        NativeKeys.toKeyCode(10);
        NativeKeys.toKeyCode(11);
        NativeKeys.toKeyCode(12);
        NativeKeys.toKeyCode(13);
        NativeKeys.toKeyCode(14);
        NativeKeys.toKeyCode(15);
        NativeKeys.toKeyCode(16);
        NativeKeys.toKeyCode(81);
        NativeKeys.toKeyCode(69);
        NativeKeys.toKeyCode(17);
        NativeKeys.toKeyCode(70);
        NativeKeys.toKeyCode(18);
        NativeKeys.toKeyCode(29);
        NativeKeys.toKeyCode(30);
        NativeKeys.toKeyCode(31);
        NativeKeys.toKeyCode(32);
        NativeKeys.toKeyCode(33);
        NativeKeys.toKeyCode(34);
        NativeKeys.toKeyCode(35);
        NativeKeys.toKeyCode(36);
        NativeKeys.toKeyCode(37);
        NativeKeys.toKeyCode(38);
        NativeKeys.toKeyCode(39);
        NativeKeys.toKeyCode(40);
        NativeKeys.toKeyCode(41);
        NativeKeys.toKeyCode(42);
        NativeKeys.toKeyCode(43);
        NativeKeys.toKeyCode(44);
        NativeKeys.toKeyCode(45);
        NativeKeys.toKeyCode(46);
        NativeKeys.toKeyCode(47);
        NativeKeys.toKeyCode(48);
        NativeKeys.toKeyCode(49);
        NativeKeys.toKeyCode(50);
        NativeKeys.toKeyCode(51);
        NativeKeys.toKeyCode(52);
        NativeKeys.toKeyCode(53);
        NativeKeys.toKeyCode(54);
        NativeKeys.toKeyCode(55);
        NativeKeys.toKeyCode(56);
        NativeKeys.toKeyCode(57);
        NativeKeys.toKeyCode(58);
        NativeKeys.toKeyCode(59);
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
        NativeKeys.toKeyCode(113);
        NativeKeys.toKeyCode(114);
        NativeKeys.toKeyCode(115);
        NativeKeys.toKeyCode(116);
        NativeKeys.toKeyCode(117);
        NativeKeys.toKeyCode(118);
        NativeKeys.toKeyCode(119);
        NativeKeys.toKeyCode(120);
        NativeKeys.toKeyCode(121);
        NativeKeys.toKeyCode(122);
        NativeKeys.toKeyCode(123);
        NativeKeys.toKeyCode(124);
        NativeKeys.toKeyCode(277);
        NativeKeys.toKeyCode(278);
        NativeKeys.toKeyCode(279);
        NativeKeys.toKeyCode(68);
        NativeKeys.toKeyCode(71);
        NativeKeys.toKeyCode(72);
        NativeKeys.toKeyCode(76);
        NativeKeys.toKeyCode(73);
        NativeKeys.toKeyCode(74);
        NativeKeys.toKeyCode(75);
        NativeKeys.toKeyCode(77);
        NativeKeys.toKeyCode(78);
        NativeKeys.toKeyCode(79);
        NativeKeys.toKeyCode(80);
        NativeKeys.toKeyCode(82);
        NativeKeys.toKeyCode(83);
        NativeKeys.toKeyCode(84);
        NativeKeys.toKeyCode(92);
        NativeKeys.toKeyCode(93);
        NativeKeys.toKeyCode(94);
        NativeKeys.toKeyCode(95);
        NativeKeys.toKeyCode(96);
        NativeKeys.toKeyCode(97);
        NativeKeys.toKeyCode(98);
        NativeKeys.toKeyCode(99);
        NativeKeys.toKeyCode(100);
        NativeKeys.toKeyCode(101);
        NativeKeys.toKeyCode(102);
        NativeKeys.toKeyCode(103);
        NativeKeys.toKeyCode(104);
        NativeKeys.toKeyCode(105);
        NativeKeys.toKeyCode(106);
        NativeKeys.toKeyCode(107);
        NativeKeys.toKeyCode(108);
        NativeKeys.toKeyCode(109);
        NativeKeys.toKeyCode(110);
        NativeKeys.toKeyCode(188);
        NativeKeys.toKeyCode(189);
        NativeKeys.toKeyCode(190);
        NativeKeys.toKeyCode(191);
        NativeKeys.toKeyCode(192);
        NativeKeys.toKeyCode(193);
        NativeKeys.toKeyCode(194);
        NativeKeys.toKeyCode(195);
        NativeKeys.toKeyCode(196);
        NativeKeys.toKeyCode(197);
        NativeKeys.toKeyCode(198);
        NativeKeys.toKeyCode(199);
        NativeKeys.toKeyCode(200);
        NativeKeys.toKeyCode(201);
        NativeKeys.toKeyCode(202);
        NativeKeys.toKeyCode(203);
        NativeKeys.toKeyCode(125);
        NativeKeys.toKeyCode(131);
        NativeKeys.toKeyCode(132);
        NativeKeys.toKeyCode(133);
        NativeKeys.toKeyCode(134);
        NativeKeys.toKeyCode(135);
        NativeKeys.toKeyCode(136);
        NativeKeys.toKeyCode(137);
        NativeKeys.toKeyCode(138);
        NativeKeys.toKeyCode(139);
        NativeKeys.toKeyCode(140);
        NativeKeys.toKeyCode(141);
        NativeKeys.toKeyCode(142);
        NativeKeys.toKeyCode(143);
        NativeKeys.toKeyCode(144);
        NativeKeys.toKeyCode(145);
        NativeKeys.toKeyCode(146);
        NativeKeys.toKeyCode(147);
        NativeKeys.toKeyCode(148);
        NativeKeys.toKeyCode(149);
        NativeKeys.toKeyCode(150);
        NativeKeys.toKeyCode(151);
        NativeKeys.toKeyCode(152);
        NativeKeys.toKeyCode(153);
        NativeKeys.toKeyCode(154);
        NativeKeys.toKeyCode(155);
        NativeKeys.toKeyCode(156);
        NativeKeys.toKeyCode(157);
        NativeKeys.toKeyCode(158);
        NativeKeys.toKeyCode(159);
        NUMPAD_ENTER = NativeKeys.toKeyCode(160);
        NativeKeys.toKeyCode(161);
        NativeKeys.toKeyCode(162);
        NativeKeys.toKeyCode(163);
        NativeKeys.toKeyCode(126);
        NativeKeys.toKeyCode(127);
        NativeKeys.toKeyCode(85);
        NativeKeys.toKeyCode(86);
        NativeKeys.toKeyCode(130);
        NativeKeys.toKeyCode(87);
        NativeKeys.toKeyCode(88);
        NativeKeys.toKeyCode(89);
        NativeKeys.toKeyCode(90);
        NativeKeys.toKeyCode(128);
        NativeKeys.toKeyCode(222);
        NativeKeys.toKeyCode(129);
        NativeKeys.toKeyCode(226);
        NativeKeys.toKeyCode(272);
        NativeKeys.toKeyCode(273);
        NativeKeys.toKeyCode(274);
        NativeKeys.toKeyCode(275);
        NativeKeys.toKeyCode(91);
        NativeKeys.toKeyCode(164);
        NativeKeys.toKeyCode(165);
        NativeKeys.toKeyCode(166);
        NativeKeys.toKeyCode(167);
        NativeKeys.toKeyCode(168);
        NativeKeys.toKeyCode(169);
        NativeKeys.toKeyCode(170);
        NativeKeys.toKeyCode(171);
        NativeKeys.toKeyCode(172);
        NativeKeys.toKeyCode(173);
        NativeKeys.toKeyCode(174);
        NativeKeys.toKeyCode(175);
        NativeKeys.toKeyCode(176);
        NativeKeys.toKeyCode(177);
        NativeKeys.toKeyCode(178);
        NativeKeys.toKeyCode(179);
        NativeKeys.toKeyCode(180);
        NativeKeys.toKeyCode(181);
        NativeKeys.toKeyCode(182);
        NativeKeys.toKeyCode(183);
        NativeKeys.toKeyCode(184);
        NativeKeys.toKeyCode(185);
        NativeKeys.toKeyCode(186);
        NativeKeys.toKeyCode(187);
        NativeKeys.toKeyCode(204);
        NativeKeys.toKeyCode(205);
        NativeKeys.toKeyCode(206);
        NativeKeys.toKeyCode(207);
        NativeKeys.toKeyCode(208);
        NativeKeys.toKeyCode(209);
        NativeKeys.toKeyCode(210);
        NativeKeys.toKeyCode(211);
        NativeKeys.toKeyCode(212);
        NativeKeys.toKeyCode(213);
        NativeKeys.toKeyCode(214);
        NativeKeys.toKeyCode(215);
        NativeKeys.toKeyCode(216);
        NativeKeys.toKeyCode(217);
        NativeKeys.toKeyCode(218);
        NativeKeys.toKeyCode(219);
        NativeKeys.toKeyCode(220);
        NativeKeys.toKeyCode(221);
        NativeKeys.toKeyCode(223);
        NativeKeys.toKeyCode(224);
        NativeKeys.toKeyCode(276);
        NativeKeys.toKeyCode(225);
        NativeKeys.toKeyCode(229);
        NativeKeys.toKeyCode(230);
        NativeKeys.toKeyCode(231);
        NativeKeys.toKeyCode(232);
        NativeKeys.toKeyCode(233);
        NativeKeys.toKeyCode(234);
        NativeKeys.toKeyCode(235);
        NativeKeys.toKeyCode(236);
        NativeKeys.toKeyCode(237);
        NativeKeys.toKeyCode(238);
        NativeKeys.toKeyCode(239);
        NativeKeys.toKeyCode(240);
        NativeKeys.toKeyCode(241);
        NativeKeys.toKeyCode(242);
        NativeKeys.toKeyCode(243);
        NativeKeys.toKeyCode(244);
        NativeKeys.toKeyCode(245);
        NativeKeys.toKeyCode(246);
        NativeKeys.toKeyCode(247);
        NativeKeys.toKeyCode(248);
        NativeKeys.toKeyCode(249);
        NativeKeys.toKeyCode(250);
        NativeKeys.toKeyCode(251);
        NativeKeys.toKeyCode(252);
        NativeKeys.toKeyCode(253);
        NativeKeys.toKeyCode(254);
        NativeKeys.toKeyCode(255);
        NativeKeys.toKeyCode(256);
        NativeKeys.toKeyCode(257);
        NativeKeys.toKeyCode(258);
        NativeKeys.toKeyCode(264);
        NativeKeys.toKeyCode(265);
        NativeKeys.toKeyCode(266);
        NativeKeys.toKeyCode(267);
        NativeKeys.toKeyCode(284);
        NativeKeys.toKeyCode(285);
        NativeKeys.toKeyCode(286);
        NativeKeys.toKeyCode(287);
        NativeKeys.toKeyCode(288);
    }

    /**
     * Plain long equality, meant for the raw constants because they are not KeyCode objects. For
     * example, isSameCode(KeyCode.ENTER, KeyCode.ENTER) is true; to compare a KeyCode instance,
     * pass its code field.
     */
    public static final boolean isSameCode(long other, long keyCode) {
        return other == keyCode;
    }
}
