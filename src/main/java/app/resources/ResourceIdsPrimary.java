/*
 * Gives the rest of the app int resource ids under field names, in two parts. The first part is a
 * table of literal ints named ID_ plus eight hex digits, and the digits in a name match the
 * field's value; every name begins 7F0A. The second part reads view ids, and a few colour and
 * drawable ids, out of R when the class initializes. There are no methods: callers read the public
 * static fields directly. Each field holds the value its initializer gave it unless some code
 * assigns it again.
 */
package app.resources;

import au.com.norvilio.R;

/**
 * Final, with no declared constructor and no instance state, so code reads the fields through the
 * class name. The fields are static but not final, so they are ordinary variables and not
 * compile-time constants: none can be a case label in a switch, and each read returns whatever the
 * field holds at that moment.
 */
public final class ResourceIdsPrimary {

    /**
     * Naming, worked through: 0x7F0A0000 is 2131361792 and 0x88 is 136, so ID_7F0A0088 holds
     * 2131361792 + 136 = 2131361928. Name and value stay in step only by hand, because the
     * initializer is a plain decimal literal and is not derived from the name.
     */
    public static int ID_7F0A0088 = 2131361928;
    /**
     * Sorted, the table wraps from its last row to its first: the last row's second entry,
     * ID_7F0A0105 (2131362053), is exactly one below this ID_7F0A0106 (2131362054).
     */
    public static int ID_7F0A0106 = 2131362054;
    /**
     * Likewise the last row's third entry, ID_7F0A01EA (2131362282), is one below this ID_7F0A01EB
     * (2131362283). Within each position values rise row by row, so no value in the table appears
     * twice.
     */
    public static int ID_7F0A01EB = 2131362283;
    public static int ID_7F0A023B = 2131362363;
    /**
     * The last row's fifth entry, ID_7F0A02DC (2131362524), is twelve below this ID_7F0A02E8
     * (2131362536), and none of the values in between appear here. The table is not a contiguous
     * range, so a field's value cannot be found by adding an offset to a neighbour.
     */
    public static int ID_7F0A02E8 = 2131362536;
    public static int ID_7F0A03D6 = 2131362774;
    public static int ID_7F0A0458 = 2131362904;
    /**
     * The last row's eighth entry is ID_7F0A04EB (2131363051) and this one is ID_7F0A04ED
     * (2131363053); 0x7F0A04EC (2131363052) has no field in this table.
     */
    public static int ID_7F0A04ED = 2131363053;

    /**
     * Most entries in this row are one above the entry in the same position of the row above, but
     * ID_7F0A045C (2131362908) is four above ID_7F0A0458 (2131362904). The step between rows is
     * not fixed.
     */
    public static int ID_7F0A0089 = 2131361929;
    public static int ID_7F0A0107 = 2131362055;
    public static int ID_7F0A01EC = 2131362284;
    public static int ID_7F0A023C = 2131362364;
    public static int ID_7F0A02E9 = 2131362537;
    public static int ID_7F0A03D7 = 2131362775;
    public static int ID_7F0A045C = 2131362908;
    public static int ID_7F0A04EE = 2131363054;

    public static int ID_7F0A008A = 2131361930;
    public static int ID_7F0A0108 = 2131362056;
    public static int ID_7F0A01ED = 2131362285;
    public static int ID_7F0A023D = 2131362365;
    public static int ID_7F0A02EA = 2131362538;
    public static int ID_7F0A03D8 = 2131362776;
    public static int ID_7F0A045D = 2131362909;
    public static int ID_7F0A04EF = 2131363055;

    public static int ID_7F0A008B = 2131361931;
    public static int ID_7F0A0109 = 2131362057;
    public static int ID_7F0A01EE = 2131362286;
    public static int ID_7F0A023E = 2131362366;
    /**
     * Here the fifth position jumps from ID_7F0A02EA (0x2EA = 746, value 2131362538) to
     * ID_7F0A0333 (0x333 = 819, value 2131362611), a step of 73.
     */
    public static int ID_7F0A0333 = 2131362611;
    public static int ID_7F0A03DA = 2131362778;
    public static int ID_7F0A0461 = 2131362913;
    public static int ID_7F0A04F0 = 2131363056;


    public static int ID_7F0A008C = 2131361932;
    public static int ID_7F0A010A = 2131362058;
    public static int ID_7F0A01F2 = 2131362290;
    public static int ID_7F0A023F = 2131362367;
    public static int ID_7F0A0339 = 2131362617;
    /**
     * In the sixth position, ID_7F0A03DA (2131362778) is followed by this ID_7F0A03E2
     * (2131362786), a step of 8.
     */
    public static int ID_7F0A03E2 = 2131362786;
    public static int ID_7F0A0463 = 2131362915;
    public static int ID_7F0A04F1 = 2131363057;


    public static int ID_7F0A008D = 2131361933;
    public static int ID_7F0A010B = 2131362059;
    public static int ID_7F0A01F3 = 2131362291;
    public static int ID_7F0A0240 = 2131362368;
    public static int ID_7F0A0346 = 2131362630;
    public static int ID_7F0A03E7 = 2131362791;
    public static int ID_7F0A0464 = 2131362916;
    public static int ID_7F0A04F2 = 2131363058;


    public static int ID_7F0A008E = 2131361934;
    public static int ID_7F0A010C = 2131362060;
    public static int ID_7F0A01F5 = 2131362293;
    public static int ID_7F0A0241 = 2131362369;
    public static int ID_7F0A0347 = 2131362631;
    public static int ID_7F0A03E9 = 2131362793;
    /**
     * In the seventh position the step is 27: ID_7F0A0464 (0x464 = 1124, value 2131362916) is
     * followed by ID_7F0A047F (0x47F = 1151, value 2131362943).
     */
    public static int ID_7F0A047F = 2131362943;
    public static int ID_7F0A04F3 = 2131363059;


    public static int ID_7F0A008F = 2131361935;
    public static int ID_7F0A010D = 2131362061;
    public static int ID_7F0A01F6 = 2131362294;
    public static int ID_7F0A0244 = 2131362372;
    public static int ID_7F0A0348 = 2131362632;
    public static int ID_7F0A03EA = 2131362794;
    public static int ID_7F0A0480 = 2131362944;
    public static int ID_7F0A04F4 = 2131363060;


    public static int ID_7F0A0090 = 2131361936;
    public static int ID_7F0A010E = 2131362062;
    /**
     * Third position: 0x1F6 = 502 gives 2131362294 in the row above, and 0x1FF = 511 gives
     * 2131362303 here, a step of 9.
     */
    public static int ID_7F0A01FF = 2131362303;
    public static int ID_7F0A024B = 2131362379;
    public static int ID_7F0A0349 = 2131362633;
    public static int ID_7F0A03EB = 2131362795;
    public static int ID_7F0A0481 = 2131362945;
    public static int ID_7F0A04F5 = 2131363061;


    public static int ID_7F0A0091 = 2131361937;
    public static int ID_7F0A010F = 2131362063;
    public static int ID_7F0A0200 = 2131362304;
    public static int ID_7F0A024C = 2131362380;
    public static int ID_7F0A034D = 2131362637;
    public static int ID_7F0A03F0 = 2131362800;
    public static int ID_7F0A0482 = 2131362946;
    public static int ID_7F0A04F7 = 2131363063;


    public static int ID_7F0A0092 = 2131361938;
    public static int ID_7F0A0110 = 2131362064;
    public static int ID_7F0A0201 = 2131362305;
    public static int ID_7F0A024D = 2131362381;
    /**
     * Fifth position again: ID_7F0A034D (0x34D = 845, value 2131362637) is followed by ID_7F0A0368
     * (0x368 = 872, value 2131362664), a step of 27.
     */
    public static int ID_7F0A0368 = 2131362664;
    public static int ID_7F0A03F1 = 2131362801;
    public static int ID_7F0A0483 = 2131362947;
    public static int ID_7F0A04F9 = 2131363065;


    public static int ID_7F0A0093 = 2131361939;
    public static int ID_7F0A0117 = 2131362071;
    public static int ID_7F0A0202 = 2131362306;
    public static int ID_7F0A024F = 2131362383;
    public static int ID_7F0A0375 = 2131362677;
    public static int ID_7F0A03F2 = 2131362802;
    public static int ID_7F0A0484 = 2131362948;
    public static int ID_7F0A04FA = 2131363066;


    public static int ID_7F0A0094 = 2131361940;
    public static int ID_7F0A011A = 2131362074;
    public static int ID_7F0A0203 = 2131362307;
    public static int ID_7F0A0250 = 2131362384;
    public static int ID_7F0A0376 = 2131362678;
    public static int ID_7F0A03F3 = 2131362803;
    /**
     * Seventh position: ID_7F0A0484 (1156 above the base, 2131362948) is followed by ID_7F0A048E
     * (1166 above the base, 2131362958), a step of 10.
     */
    public static int ID_7F0A048E = 2131362958;
    public static int ID_7F0A04FB = 2131363067;


    public static int ID_7F0A0095 = 2131361941;
    public static int ID_7F0A011B = 2131362075;
    public static int ID_7F0A0204 = 2131362308;
    public static int ID_7F0A0253 = 2131362387;
    public static int ID_7F0A0377 = 2131362679;
    public static int ID_7F0A03F4 = 2131362804;
    public static int ID_7F0A048F = 2131362959;
    public static int ID_7F0A04FC = 2131363068;


    public static int ID_7F0A0096 = 2131361942;
    public static int ID_7F0A011C = 2131362076;
    public static int ID_7F0A0205 = 2131362309;
    /**
     * Fourth position: 0x253 = 595 gives 2131362387 and 0x263 = 611 gives 2131362403, a step of
     * 16.
     */
    public static int ID_7F0A0263 = 2131362403;
    public static int ID_7F0A0378 = 2131362680;
    public static int ID_7F0A03F5 = 2131362805;
    public static int ID_7F0A0490 = 2131362960;
    public static int ID_7F0A04FF = 2131363071;


    public static int ID_7F0A0097 = 2131361943;
    public static int ID_7F0A011D = 2131362077;
    public static int ID_7F0A0206 = 2131362310;
    public static int ID_7F0A0269 = 2131362409;
    public static int ID_7F0A0379 = 2131362681;
    public static int ID_7F0A03F6 = 2131362806;
    public static int ID_7F0A0491 = 2131362961;
    public static int ID_7F0A0500 = 2131363072;


    public static int ID_7F0A0098 = 2131361944;
    public static int ID_7F0A011F = 2131362079;
    public static int ID_7F0A020E = 2131362318;
    public static int ID_7F0A026B = 2131362411;
    public static int ID_7F0A037D = 2131362685;
    public static int ID_7F0A03F8 = 2131362808;
    public static int ID_7F0A0492 = 2131362962;
    public static int ID_7F0A0502 = 2131363074;


    public static int ID_7F0A0099 = 2131361945;
    /**
     * Second position: ID_7F0A011F (0x11F = 287, value 2131362079) is followed by ID_7F0A012A
     * (0x12A = 298, value 2131362090), a step of 11.
     */
    public static int ID_7F0A012A = 2131362090;
    public static int ID_7F0A0211 = 2131362321;
    public static int ID_7F0A026C = 2131362412;
    public static int ID_7F0A0385 = 2131362693;
    public static int ID_7F0A03F9 = 2131362809;
    public static int ID_7F0A0493 = 2131362963;
    /**
     * Eighth position: 0x502 = 1282 gives 2131363074 in the row above, and 0x510 = 1296 gives
     * 2131363088 here, a step of 14.
     */
    public static int ID_7F0A0510 = 2131363088;


    public static int ID_7F0A009A = 2131361946;
    public static int ID_7F0A0132 = 2131362098;
    public static int ID_7F0A0212 = 2131362322;
    public static int ID_7F0A026D = 2131362413;
    public static int ID_7F0A0386 = 2131362694;
    public static int ID_7F0A03FA = 2131362810;
    public static int ID_7F0A0494 = 2131362964;
    public static int ID_7F0A0515 = 2131363093;


    public static int ID_7F0A009B = 2131361947;
    public static int ID_7F0A0133 = 2131362099;
    public static int ID_7F0A0213 = 2131362323;
    public static int ID_7F0A0271 = 2131362417;
    public static int ID_7F0A0387 = 2131362695;
    public static int ID_7F0A03FB = 2131362811;
    public static int ID_7F0A0495 = 2131362965;
    /**
     * Eighth position: ID_7F0A0515 (0x515 = 1301, value 2131363093) is followed by ID_7F0A0521
     * (0x521 = 1313, value 2131363105), a step of 12.
     */
    public static int ID_7F0A0521 = 2131363105;


    public static int ID_7F0A009C = 2131361948;
    public static int ID_7F0A0134 = 2131362100;
    public static int ID_7F0A0215 = 2131362325;
    public static int ID_7F0A027C = 2131362428;
    public static int ID_7F0A0388 = 2131362696;
    public static int ID_7F0A03FC = 2131362812;
    public static int ID_7F0A0496 = 2131362966;
    public static int ID_7F0A0525 = 2131363109;


    public static int ID_7F0A009D = 2131361949;
    public static int ID_7F0A013E = 2131362110;
    public static int ID_7F0A0216 = 2131362326;
    public static int ID_7F0A0281 = 2131362433;
    public static int ID_7F0A038C = 2131362700;
    public static int ID_7F0A03FE = 2131362814;
    public static int ID_7F0A0499 = 2131362969;
    public static int ID_7F0A052C = 2131363116;


    public static int ID_7F0A009E = 2131361950;
    public static int ID_7F0A013F = 2131362111;
    public static int ID_7F0A0217 = 2131362327;
    public static int ID_7F0A0283 = 2131362435;
    public static int ID_7F0A038D = 2131362701;
    /**
     * 0x400 is 1024, so this value is 2131361792 + 1024 = 2131362816. The entry two rows up,
     * ID_7F0A03FE, is 2131362814, and 0x7F0A03FF has no field here.
     */
    public static int ID_7F0A0400 = 2131362816;
    public static int ID_7F0A049A = 2131362970;
    public static int ID_7F0A052D = 2131363117;


    public static int ID_7F0A009F = 2131361951;
    public static int ID_7F0A0140 = 2131362112;
    public static int ID_7F0A0218 = 2131362328;
    public static int ID_7F0A0284 = 2131362436;
    public static int ID_7F0A038E = 2131362702;
    public static int ID_7F0A0401 = 2131362817;
    public static int ID_7F0A049B = 2131362971;
    public static int ID_7F0A052E = 2131363118;


    public static int ID_7F0A00A0 = 2131361952;
    public static int ID_7F0A0141 = 2131362113;
    public static int ID_7F0A0219 = 2131362329;
    public static int ID_7F0A028D = 2131362445;
    public static int ID_7F0A038F = 2131362703;
    public static int ID_7F0A0402 = 2131362818;
    public static int ID_7F0A049C = 2131362972;
    public static int ID_7F0A0532 = 2131363122;


    /**
     * First position: ID_7F0A00A0 (0xA0 = 160, value 2131361952) is followed by ID_7F0A00A8 (0xA8
     * = 168, value 2131361960), so 0x7F0A00A1 through 0x7F0A00A7 have no fields.
     */
    public static int ID_7F0A00A8 = 2131361960;
    public static int ID_7F0A0142 = 2131362114;
    public static int ID_7F0A021A = 2131362330;
    public static int ID_7F0A028E = 2131362446;
    public static int ID_7F0A03A6 = 2131362726;
    public static int ID_7F0A0403 = 2131362819;
    public static int ID_7F0A049D = 2131362973;
    public static int ID_7F0A0533 = 2131363123;


    /**
     * From this row on each row gains a leading entry, and every earlier sequence carries on one
     * place to the right: 0x7F0A00AC follows 0x7F0A00A8 in second place. ID_7F0A0051 (0x51 = 81,
     * value 2131361873) is the smallest value in the table.
     */
    public static int ID_7F0A0051 = 2131361873;
    public static int ID_7F0A00AC = 2131361964;
    public static int ID_7F0A014B = 2131362123;
    public static int ID_7F0A021B = 2131362331;
    public static int ID_7F0A028F = 2131362447;
    public static int ID_7F0A03A7 = 2131362727;
    public static int ID_7F0A040A = 2131362826;
    public static int ID_7F0A049E = 2131362974;
    /**
     * The ninth place continues the sequence that held eighth place above: ID_7F0A0533
     * (2131363123) is followed by this ID_7F0A0534 (2131363124).
     */
    public static int ID_7F0A0534 = 2131363124;


    public static int ID_7F0A0052 = 2131361874;
    public static int ID_7F0A00B2 = 2131361970;
    public static int ID_7F0A014D = 2131362125;
    public static int ID_7F0A021C = 2131362332;
    public static int ID_7F0A0290 = 2131362448;
    public static int ID_7F0A03AE = 2131362734;
    public static int ID_7F0A040B = 2131362827;
    public static int ID_7F0A049F = 2131362975;
    public static int ID_7F0A0535 = 2131363125;


    public static int ID_7F0A0053 = 2131361875;
    public static int ID_7F0A00B3 = 2131361971;
    public static int ID_7F0A014E = 2131362126;
    public static int ID_7F0A021D = 2131362333;
    public static int ID_7F0A0291 = 2131362449;
    public static int ID_7F0A03B3 = 2131362739;
    public static int ID_7F0A040F = 2131362831;
    public static int ID_7F0A04A3 = 2131362979;
    public static int ID_7F0A0536 = 2131363126;


    public static int ID_7F0A0054 = 2131361876;
    public static int ID_7F0A00B9 = 2131361977;
    public static int ID_7F0A014F = 2131362127;
    public static int ID_7F0A021E = 2131362334;
    public static int ID_7F0A0292 = 2131362450;
    public static int ID_7F0A03B5 = 2131362741;
    public static int ID_7F0A0410 = 2131362832;
    public static int ID_7F0A04A5 = 2131362981;
    public static int ID_7F0A0537 = 2131363127;


    public static int ID_7F0A0055 = 2131361877;
    public static int ID_7F0A00BA = 2131361978;
    public static int ID_7F0A0159 = 2131362137;
    public static int ID_7F0A021F = 2131362335;
    public static int ID_7F0A0295 = 2131362453;
    public static int ID_7F0A03B6 = 2131362742;
    public static int ID_7F0A0415 = 2131362837;
    public static int ID_7F0A04AC = 2131362988;
    public static int ID_7F0A0538 = 2131363128;


    public static int ID_7F0A0056 = 2131361878;
    /**
     * Second position: ID_7F0A00BA (0xBA = 186, value 2131361978) is followed by ID_7F0A00C9 (0xC9
     * = 201, value 2131361993), a step of 15.
     */
    public static int ID_7F0A00C9 = 2131361993;
    public static int ID_7F0A015A = 2131362138;
    public static int ID_7F0A0220 = 2131362336;
    public static int ID_7F0A0298 = 2131362456;
    public static int ID_7F0A03B9 = 2131362745;
    public static int ID_7F0A0416 = 2131362838;
    public static int ID_7F0A04AF = 2131362991;
    public static int ID_7F0A0539 = 2131363129;


    public static int ID_7F0A0057 = 2131361879;
    public static int ID_7F0A00CC = 2131361996;
    public static int ID_7F0A015B = 2131362139;
    public static int ID_7F0A0221 = 2131362337;
    public static int ID_7F0A02A6 = 2131362470;
    public static int ID_7F0A03BA = 2131362746;
    public static int ID_7F0A0417 = 2131362839;
    public static int ID_7F0A04B0 = 2131362992;
    public static int ID_7F0A053A = 2131363130;


    public static int ID_7F0A0058 = 2131361880;
    public static int ID_7F0A00CD = 2131361997;
    public static int ID_7F0A015F = 2131362143;
    public static int ID_7F0A0225 = 2131362341;
    public static int ID_7F0A02A7 = 2131362471;
    public static int ID_7F0A03BC = 2131362748;
    public static int ID_7F0A0419 = 2131362841;
    public static int ID_7F0A04B1 = 2131362993;
    public static int ID_7F0A053C = 2131363132;


    public static int ID_7F0A005A = 2131361882;
    public static int ID_7F0A00D3 = 2131362003;
    public static int ID_7F0A0169 = 2131362153;
    public static int ID_7F0A0226 = 2131362342;
    /**
     * Fifth position: 0x2A7 = 679 gives 2131362471 and 0x2C0 = 704 gives 2131362496, a step of 25.
     */
    public static int ID_7F0A02C0 = 2131362496;
    public static int ID_7F0A03BD = 2131362749;
    public static int ID_7F0A041A = 2131362842;
    public static int ID_7F0A04B2 = 2131362994;
    public static int ID_7F0A053D = 2131363133;


    public static int ID_7F0A005D = 2131361885;
    public static int ID_7F0A00DE = 2131362014;
    public static int ID_7F0A016A = 2131362154;
    public static int ID_7F0A022A = 2131362346;
    public static int ID_7F0A02C1 = 2131362497;
    public static int ID_7F0A03BE = 2131362750;
    public static int ID_7F0A0420 = 2131362848;
    public static int ID_7F0A04B3 = 2131362995;
    public static int ID_7F0A053E = 2131363134;


    /**
     * The leading sequence steps by 15 here: ID_7F0A005D (0x5D = 93, value 2131361885) is followed
     * by ID_7F0A006C (0x6C = 108, value 2131361900).
     */
    public static int ID_7F0A006C = 2131361900;
    public static int ID_7F0A00E3 = 2131362019;
    public static int ID_7F0A016B = 2131362155;
    public static int ID_7F0A022B = 2131362347;
    public static int ID_7F0A02C2 = 2131362498;
    public static int ID_7F0A03BF = 2131362751;
    public static int ID_7F0A0423 = 2131362851;
    public static int ID_7F0A04B8 = 2131363000;
    public static int ID_7F0A0540 = 2131363136;


    public static int ID_7F0A006D = 2131361901;
    public static int ID_7F0A00E5 = 2131362021;
    /**
     * Third position: the largest step in that sequence, from ID_7F0A016B (0x16B = 363, value
     * 2131362155) to ID_7F0A019F (0x19F = 415, value 2131362207), a step of 52.
     */
    public static int ID_7F0A019F = 2131362207;
    public static int ID_7F0A022C = 2131362348;
    public static int ID_7F0A02C6 = 2131362502;
    public static int ID_7F0A03C1 = 2131362753;
    public static int ID_7F0A0424 = 2131362852;
    public static int ID_7F0A04B9 = 2131363001;
    /**
     * Ninth position: ID_7F0A0540 (0x540 = 1344, value 2131363136) is followed by ID_7F0A0552
     * (0x552 = 1362, value 2131363154), a step of 18.
     */
    public static int ID_7F0A0552 = 2131363154;


    public static int ID_7F0A006E = 2131361902;
    public static int ID_7F0A00E9 = 2131362025;
    public static int ID_7F0A01A1 = 2131362209;
    public static int ID_7F0A022D = 2131362349;
    public static int ID_7F0A02C7 = 2131362503;
    public static int ID_7F0A03C2 = 2131362754;
    public static int ID_7F0A0425 = 2131362853;
    public static int ID_7F0A04C2 = 2131363010;
    public static int ID_7F0A0553 = 2131363155;


    public static int ID_7F0A0070 = 2131361904;
    public static int ID_7F0A00EA = 2131362026;
    public static int ID_7F0A01A5 = 2131362213;
    public static int ID_7F0A022E = 2131362350;
    public static int ID_7F0A02C8 = 2131362504;
    public static int ID_7F0A03C3 = 2131362755;
    public static int ID_7F0A0426 = 2131362854;
    public static int ID_7F0A04C4 = 2131363012;
    public static int ID_7F0A0554 = 2131363156;


    public static int ID_7F0A0071 = 2131361905;
    public static int ID_7F0A00EF = 2131362031;
    public static int ID_7F0A01A6 = 2131362214;
    public static int ID_7F0A022F = 2131362351;
    public static int ID_7F0A02C9 = 2131362505;
    public static int ID_7F0A03C4 = 2131362756;
    public static int ID_7F0A0427 = 2131362855;
    public static int ID_7F0A04C5 = 2131363013;
    public static int ID_7F0A0555 = 2131363157;


    public static int ID_7F0A0072 = 2131361906;
    public static int ID_7F0A00F2 = 2131362034;
    public static int ID_7F0A01A7 = 2131362215;
    public static int ID_7F0A0230 = 2131362352;
    public static int ID_7F0A02CA = 2131362506;
    public static int ID_7F0A03C8 = 2131362760;
    public static int ID_7F0A0428 = 2131362856;
    public static int ID_7F0A04C7 = 2131363015;
    public static int ID_7F0A0556 = 2131363158;


    public static int ID_7F0A0073 = 2131361907;
    public static int ID_7F0A00F3 = 2131362035;
    public static int ID_7F0A01A8 = 2131362216;
    public static int ID_7F0A0231 = 2131362353;
    public static int ID_7F0A02CB = 2131362507;
    public static int ID_7F0A03C9 = 2131362761;
    public static int ID_7F0A0429 = 2131362857;
    public static int ID_7F0A04CA = 2131363018;
    public static int ID_7F0A055E = 2131363166;


    public static int ID_7F0A0074 = 2131361908;
    public static int ID_7F0A00F5 = 2131362037;
    /**
     * Third position: 0x1A8 = 424 gives 2131362216 and 0x1B7 = 439 gives 2131362231, a step of 15.
     */
    public static int ID_7F0A01B7 = 2131362231;
    public static int ID_7F0A0232 = 2131362354;
    public static int ID_7F0A02CC = 2131362508;
    public static int ID_7F0A03CA = 2131362762;
    public static int ID_7F0A042A = 2131362858;
    public static int ID_7F0A04CB = 2131363019;
    public static int ID_7F0A055F = 2131363167;


    public static int ID_7F0A0075 = 2131361909;
    public static int ID_7F0A00FC = 2131362044;
    public static int ID_7F0A01B8 = 2131362232;
    public static int ID_7F0A0233 = 2131362355;
    public static int ID_7F0A02CE = 2131362510;
    public static int ID_7F0A03CB = 2131362763;
    public static int ID_7F0A042B = 2131362859;
    public static int ID_7F0A04CC = 2131363020;
    public static int ID_7F0A0563 = 2131363171;


    public static int ID_7F0A0076 = 2131361910;
    public static int ID_7F0A00FD = 2131362045;
    public static int ID_7F0A01BD = 2131362237;
    public static int ID_7F0A0234 = 2131362356;
    public static int ID_7F0A02CF = 2131362511;
    public static int ID_7F0A03CE = 2131362766;
    public static int ID_7F0A042C = 2131362860;
    public static int ID_7F0A04CD = 2131363021;
    /**
     * ID_7F0A0570 (0x570 = 1392, value 2131363184) is the largest value in the table, and its
     * sequence ends here. From the next row, rows have eight entries again without any further
     * shift.
     */
    public static int ID_7F0A0570 = 2131363184;


    /**
     * The eighth place carries on from the row above without a shift: ID_7F0A04CD (2131363021) is
     * followed by ID_7F0A04CE (2131363022).
     */
    public static int ID_7F0A0077 = 2131361911;
    public static int ID_7F0A00FE = 2131362046;
    public static int ID_7F0A01BE = 2131362238;
    public static int ID_7F0A0235 = 2131362357;
    public static int ID_7F0A02D0 = 2131362512;
    public static int ID_7F0A03CF = 2131362767;
    public static int ID_7F0A042D = 2131362861;
    public static int ID_7F0A04CE = 2131363022;


    public static int ID_7F0A0078 = 2131361912;
    public static int ID_7F0A0101 = 2131362049;
    public static int ID_7F0A01BF = 2131362239;
    public static int ID_7F0A0236 = 2131362358;
    public static int ID_7F0A02D5 = 2131362517;
    public static int ID_7F0A03D0 = 2131362768;
    /**
     * Seventh position: ID_7F0A042D (0x42D = 1069, value 2131362861) is followed by ID_7F0A044C
     * (0x44C = 1100, value 2131362892), a step of 31.
     */
    public static int ID_7F0A044C = 2131362892;
    public static int ID_7F0A04CF = 2131363023;


    public static int ID_7F0A0079 = 2131361913;
    public static int ID_7F0A0102 = 2131362050;
    public static int ID_7F0A01C0 = 2131362240;
    public static int ID_7F0A0237 = 2131362359;
    public static int ID_7F0A02D8 = 2131362520;
    public static int ID_7F0A03D1 = 2131362769;
    public static int ID_7F0A044D = 2131362893;
    public static int ID_7F0A04D0 = 2131363024;


    public static int ID_7F0A007B = 2131361915;
    public static int ID_7F0A0103 = 2131362051;
    public static int ID_7F0A01CC = 2131362252;
    public static int ID_7F0A0238 = 2131362360;
    public static int ID_7F0A02DA = 2131362522;
    public static int ID_7F0A03D2 = 2131362770;
    public static int ID_7F0A044F = 2131362895;
    /**
     * Eighth position: 0x4D0 = 1232 gives 2131363024 and 0x4E7 = 1255 gives 2131363047, a step of
     * 23.
     */
    public static int ID_7F0A04E7 = 2131363047;


    public static int ID_7F0A007C = 2131361916;
    public static int ID_7F0A0104 = 2131362052;
    public static int ID_7F0A01DD = 2131362269;
    public static int ID_7F0A0239 = 2131362361;
    public static int ID_7F0A02DB = 2131362523;
    public static int ID_7F0A03D3 = 2131362771;
    public static int ID_7F0A0455 = 2131362901;
    public static int ID_7F0A04E8 = 2131363048;


    /**
     * Last row. In sorted order, each entry here comes just before the entry in the same place in
     * the first row. For example, ID_7F0A007E (0x7E = 126, value 2131361918) is followed by
     * ID_7F0A0088 (2131361928), and no value between them has a field.
     */
    public static int ID_7F0A007E = 2131361918;
    public static int ID_7F0A0105 = 2131362053;
    public static int ID_7F0A01EA = 2131362282;
    public static int ID_7F0A023A = 2131362362;
    public static int ID_7F0A02DC = 2131362524;
    public static int ID_7F0A03D5 = 2131362773;
    public static int ID_7F0A0457 = 2131362903;
    public static int ID_7F0A04EB = 2131363051;

    // Named ids the code reads, pointing at the R of the manifest package. The view ids are
    // declared in the layouts that hold the views, the others in res/values/bindings_ids.xml; the
    // pill drawables and status bar colours are read as such by MatchPillView and
    // VideoPlayerFragment.
    public static int D3 = R.id.D3;
    /**
     * Unlike the literal table above, these initializers read R, so each field takes the id R
     * carries for that name in the current build. If R has no such name, this class does not
     * compile.
     */
    public static int E4 = R.id.E4;
    public static int K = R.id.K;
    public static int K2 = R.id.K2;
    public static int L = R.id.L;
    public static int L0 = R.id.L0;
    public static int M = R.id.M;
    public static int N = R.id.N;
    public static int N6 = R.id.N6;
    public static int Q = R.id.Q;
    public static int R6 = R.id.R6;
    public static int V0 = R.id.V0;
    /**
     * actionButton and action_button are two separate names in R.id, and R gives distinct names
     * distinct ids. A view declared with one is not found through the other, so the field must
     * match the spelling the layout uses.
     */
    public static int actionButton = R.id.actionButton;
    public static int action_button = R.id.action_button;
    /**
     * The same holds for appBar, appBarLayout and app_bar: three ids, each found only on views
     * that declare that exact name.
     */
    public static int appBar = R.id.appBar;
    public static int appBarLayout = R.id.appBarLayout;
    public static int app_bar = R.id.app_bar;
    public static int assists = R.id.assists;
    public static int assistsDetail = R.id.assistsDetail;
    public static int attackGroup = R.id.attackGroup;
    public static int attackTab = R.id.attackTab;
    public static int awayLabel = R.id.awayLabel;
    public static int awayNameLabel = R.id.awayNameLabel;
    /**
     * The initializer reads first_radio_button, so awayTeamTab and first_radio_button hold one
     * value, and a comparison against either matches the same button. Away is the first radio
     * button and home the second.
     */
    public static int awayTeamTab = R.id.first_radio_button;
    public static int away_view = R.id.away_view;
    public static int badge = R.id.badge;
    public static int badgeImage = R.id.badgeImage;
    public static int barrier = R.id.barrier;
    public static int basic_label = R.id.basic_label;
    public static int basic_value = R.id.basic_value;
    public static int bodyText = R.id.bodyText;
    public static int bottomDivider = R.id.bottomDivider;
    public static int bottomNavigation = R.id.bottomNavigation;
    public static int buttonList = R.id.buttonList;
    public static int captionText = R.id.captionText;
    public static int caption_text = R.id.caption_text;
    public static int cardAuthor = R.id.cardAuthor;
    public static int cardAvatar = R.id.cardAvatar;
    public static int cardBadge = R.id.cardBadge;
    public static int cardCaption = R.id.cardCaption;
    public static int cardComments = R.id.cardComments;
    public static int cardDate = R.id.cardDate;
    public static int cardDivider = R.id.cardDivider;
    public static int cardDuration = R.id.cardDuration;
    public static int cardExtraGroup = R.id.cardExtraGroup;
    public static int cardFirstGroup = R.id.cardFirstGroup;
    public static int cardFirstImage = R.id.cardFirstImage;
    public static int cardFirstSubtitle = R.id.cardFirstSubtitle;
    public static int cardFirstTitle = R.id.cardFirstTitle;
    public static int cardGroupInfo = R.id.cardGroupInfo;
    public static int cardGuideline = R.id.cardGuideline;
    public static int cardIcon = R.id.cardIcon;
    public static int cardLikes = R.id.cardLikes;
    public static int cardSecondGroup = R.id.cardSecondGroup;
    public static int cardSecondImage = R.id.cardSecondImage;
    public static int cardSecondSubtitle = R.id.cardSecondSubtitle;
    public static int cardSecondTitle = R.id.cardSecondTitle;
    public static int cardSubtitle = R.id.cardSubtitle;
    public static int cardThumbnail = R.id.cardThumbnail;
    public static int cardTitle = R.id.cardTitle;
    public static int cardViews = R.id.cardViews;
    public static int card_badge = R.id.card_badge;
    public static int card_bottom_divider = R.id.card_bottom_divider;
    public static int card_divider = R.id.card_divider;
    public static int card_icon = R.id.card_icon;
    public static int card_separator = R.id.card_separator;
    public static int card_subtitle = R.id.card_subtitle;
    public static int card_subtitle_text = R.id.card_subtitle_text;
    public static int card_thumbnail = R.id.card_thumbnail;
    public static int card_title = R.id.card_title;
    public static int card_top_divider = R.id.card_top_divider;
    public static int card_value_text = R.id.card_value_text;
    public static int centerText = R.id.centerText;
    public static int chancesCreated = R.id.chancesCreated;
    public static int cleanSheet = R.id.cleanSheet;
    public static int clearances = R.id.clearances;
    public static int closeButton = R.id.closeButton;
    public static int collapsed_header = R.id.collapsed_header;
    public static int collapsingToolbar = R.id.collapsingToolbar;
    public static int collapsing_toolbar = R.id.collapsing_toolbar;
    /**
     * These two hold colour resource ids, not colour values. Getting an ARGB int from one takes a
     * lookup such as Resources.getColor or ContextCompat.getColor.
     */
    public static int colorStatusBar = R.color.bindings_status_bar;
    public static int colorVideoStatusBar = R.color.bindings_video_status_bar;
    public static int container = R.id.container;
    public static int contentFrame = R.id.contentFrame;
    public static int coverImage = R.id.coverImage;
    public static int crosses = R.id.crosses;
    public static int crossingAccuracy = R.id.crossingAccuracy;
    public static int d0 = R.id.d0;
    public static int d3 = R.id.d3;
    /**
     * Reads navProfile, so defaultTab equals navProfile. Pointing it at another navigation id
     * changes only this name; navProfile keeps its own value.
     */
    public static int defaultTab = R.id.navProfile;
    public static int defenceGroup = R.id.defenceGroup;
    public static int defenceTab = R.id.defenceTab;
    public static int detailDivider = R.id.detailDivider;
    public static int detailEmptyView = R.id.detailEmptyView;
    public static int detailFrame = R.id.detailFrame;
    public static int detailHeading = R.id.detailHeading;
    public static int detailIcon = R.id.detailIcon;
    public static int detailLabel = R.id.detailLabel;
    public static int detailProgress = R.id.detailProgress;
    public static int detailSeparator = R.id.detailSeparator;
    public static int detailSubtitle = R.id.detailSubtitle;
    public static int detailTitle = R.id.detailTitle;
    public static int detailValue = R.id.detailValue;
    public static int detail_fourth_text = R.id.detail_fourth_text;
    public static int detail_image = R.id.detail_image;
    public static int detail_second_text = R.id.detail_second_text;
    public static int detail_third_text = R.id.detail_third_text;
    public static int detailsGroup = R.id.detailsGroup;
    public static int dismissButton = R.id.dismissButton;
    public static int divider = R.id.divider;
    public static int divider_bottom = R.id.divider_bottom;
    public static int divider_middle = R.id.divider_middle;
    public static int divider_top = R.id.divider_top;
    public static int draw_view = R.id.draw_view;
    public static int dual_first_text = R.id.dual_first_text;
    public static int dual_image = R.id.dual_image;
    public static int dual_second_text = R.id.dual_second_text;
    public static int dual_third_text = R.id.dual_third_text;
    public static int duels = R.id.duels;
    public static int duelsWon = R.id.duelsWon;
    public static int e0 = R.id.e0;
    public static int e3 = R.id.e3;
    public static int editText = R.id.editText;
    public static int emptyAnimation = R.id.emptyAnimation;
    public static int emptyState = R.id.emptyState;
    public static int emptySubtitle = R.id.emptySubtitle;
    public static int emptyTitle = R.id.emptyTitle;
    public static int empty_message = R.id.empty_message;
    public static int empty_state = R.id.empty_state;
    public static int empty_state_view = R.id.empty_state_view;
    public static int empty_text = R.id.empty_text;
    public static int endImage = R.id.endImage;
    public static int exclusive_tag = R.id.exclusive_tag;
    public static int exitFullscreenButton = R.id.exitFullscreenButton;
    public static int expanded_header = R.id.expanded_header;
    public static int extended_divider = R.id.extended_divider;
    public static int extended_icon = R.id.extended_icon;
    public static int extended_subtitle = R.id.extended_subtitle;
    public static int extended_thumbnail = R.id.extended_thumbnail;
    public static int extended_time = R.id.extended_time;
    public static int extended_title = R.id.extended_title;
    public static int firstGroup = R.id.firstGroup;
    public static int firstImage = R.id.firstImage;
    public static int firstSubtitle = R.id.firstSubtitle;
    public static int firstTab = R.id.firstTab;
    public static int firstText = R.id.firstText;
    public static int firstTitle = R.id.firstTitle;
    public static int first_radio_button = R.id.first_radio_button;
    public static int footer = R.id.footer;
    public static int footerFrame = R.id.footerFrame;
    public static int footerGroup = R.id.footerGroup;
    public static int footerIconLeft = R.id.footerIconLeft;
    public static int footerIconRight = R.id.footerIconRight;
    public static int footerLabel = R.id.footerLabel;
    public static int footerNote = R.id.footerNote;
    public static int footerValue = R.id.footerValue;
    public static int footnote = R.id.footnote;
    public static int form_view = R.id.form_view;
    public static int forwardButton = R.id.forwardButton;
    public static int foulsConceded = R.id.foulsConceded;
    public static int foulsWon = R.id.foulsWon;
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int frameImage = R.id.frameImage;
    public static int frameItemImage = R.id.frameItemImage;
    public static int frameItemLabel = R.id.frameItemLabel;
    public static int fullscreenButton = R.id.fullscreenButton;
    public static int fullscreenContainer = R.id.fullscreenContainer;
    public static int g1 = R.id.g1;
    public static int generalGroup = R.id.generalGroup;
    public static int generalTab = R.id.generalTab;
    public static int goalkeepingGroup = R.id.goalkeepingGroup;
    public static int goalkeepingTab = R.id.goalkeepingTab;
    public static int goals = R.id.goals;
    public static int goalsConceded = R.id.goalsConceded;
    public static int goalsDetail = R.id.goalsDetail;
    public static int group = R.id.group;
    public static int guideline = R.id.guideline;
    public static int h3 = R.id.h3;
    public static int h7 = R.id.h7;
    public static int header = R.id.header;
    public static int headerImage = R.id.headerImage;
    public static int headerText = R.id.headerText;
    public static int header_image = R.id.header_image;
    public static int homeIcon = R.id.homeIcon;
    public static int homeNameLabel = R.id.homeNameLabel;
    /**
     * Reads second_radio_button, so homeTeamTab and second_radio_button hold the same value.
     */
    public static int homeTeamTab = R.id.second_radio_button;
    public static int home_view = R.id.home_view;
    public static int i = R.id.i;
    /**
     * A drawable id, for calls that take a drawable resource, such as setImageResource or
     * setBackgroundResource. It names no view, so a view lookup with it finds nothing.
     */
    public static int ic_pill_indicator = R.drawable.bindings_ic_pill_indicator;
    public static int icon = R.id.icon;
    public static int iconImage = R.id.iconImage;
    public static int icon_first = R.id.icon_first;
    public static int icon_left = R.id.icon_left;
    public static int icon_right = R.id.icon_right;
    public static int icon_second = R.id.icon_second;
    public static int imagePairFirstImage = R.id.imagePairFirstImage;
    public static int imagePairFirstText = R.id.imagePairFirstText;
    public static int imagePairSecondImage = R.id.imagePairSecondImage;
    public static int imagePairSecondText = R.id.imagePairSecondText;
    public static int imageTextDetail = R.id.imageTextDetail;
    public static int imageTextIcon = R.id.imageTextIcon;
    public static int imageTextSubtitle = R.id.imageTextSubtitle;
    public static int imageTextTitle = R.id.imageTextTitle;
    public static int info_view = R.id.info_view;
    public static int interceptions = R.id.interceptions;
    public static int itemIcon = R.id.itemIcon;
    public static int itemLabel = R.id.itemLabel;
    public static int l5 = R.id.l5;
    public static int label = R.id.label;
    public static int labelText = R.id.labelText;
    public static int leadingIcon = R.id.leadingIcon;
    public static int leftImage = R.id.leftImage;
    public static int list = R.id.list;
    public static int listItems = R.id.listItems;
    public static int listToolbar = R.id.listToolbar;
    /**
     * Reads navMatches, so liveMatchesTab and navMatches hold the same value.
     */
    public static int liveMatchesTab = R.id.navMatches;
    public static int liveOnlyView = R.id.liveOnlyView;
    public static int logo_image = R.id.logo_image;
    public static int m = R.id.m;
    public static int matchPill = R.id.matchPill;
    public static int messageText = R.id.messageText;
    public static int middleDivider = R.id.middleDivider;
    public static int minutesPlayed = R.id.minutesPlayed;
    public static int n6 = R.id.n6;
    public static int navLadder = R.id.navLadder;
    public static int navMatches = R.id.navMatches;
    public static int navProfile = R.id.navProfile;
    public static int navSettings = R.id.navSettings;
    public static int navVideos = R.id.navVideos;
    public static int newsContainer = R.id.newsContainer;
    public static int o0 = R.id.o0;
    public static int o5 = R.id.o5;
    public static int overlay = R.id.overlay;
    public static int ownGoals = R.id.ownGoals;
    public static int p5 = R.id.p5;
    public static int pager_title = R.id.pager_title;
    public static int pairDivider = R.id.pairDivider;
    public static int pairIcon = R.id.pairIcon;
    public static int pairLabel = R.id.pairLabel;
    public static int pairPrimary = R.id.pairPrimary;
    public static int pairSecondary = R.id.pairSecondary;
    public static int pairValue = R.id.pairValue;
    public static int pair_first_image = R.id.pair_first_image;
    public static int pair_first_text = R.id.pair_first_text;
    public static int pair_second_image = R.id.pair_second_image;
    public static int pair_second_text = R.id.pair_second_text;
    public static int passingAccuracy = R.id.passingAccuracy;
    public static int penaltyMiss = R.id.penaltyMiss;
    public static int penaltySave = R.id.penaltySave;
    /**
     * Five separate background drawables. Adding another needs the drawable resource first, since
     * each initializer here compiles only if R.drawable has that name.
     */
    public static int pill_background_complete = R.drawable.bindings_pill_background_complete;
    public static int pill_background_default = R.drawable.bindings_pill_background_default;
    public static int pill_background_inactive = R.drawable.bindings_pill_background_inactive;
    public static int pill_background_live = R.drawable.bindings_pill_background_live;
    public static int pill_background_live_pending = R.drawable.bindings_pill_background_live_pending;
    public static int playerName = R.id.playerName;
    public static int playerStatImage = R.id.playerStatImage;
    public static int playerStatsGroup = R.id.playerStatsGroup;
    public static int playerStatsHeader = R.id.playerStatsHeader;
    public static int playerStatsList = R.id.playerStatsList;
    public static int playerStatsTabs = R.id.playerStatsTabs;
    public static int player_caption = R.id.player_caption;
    public static int player_duration = R.id.player_duration;
    public static int player_guideline = R.id.player_guideline;
    public static int player_icon = R.id.player_icon;
    public static int player_subtitle = R.id.player_subtitle;
    public static int player_thumbnail = R.id.player_thumbnail;
    public static int player_time = R.id.player_time;
    public static int player_title = R.id.player_title;
    public static int points_view = R.id.points_view;
    public static int primaryButton = R.id.primaryButton;
    public static int primaryIcon = R.id.primaryIcon;
    public static int primaryImage = R.id.primaryImage;
    public static int primaryLabel = R.id.primaryLabel;
    public static int primaryText = R.id.primaryText;
    public static int primary_button = R.id.primary_button;
    public static int progressBar = R.id.progressBar;
    public static int progress_bar = R.id.progress_bar;
    public static int q3 = R.id.q3;
    public static int q5 = R.id.q5;
    public static int r5 = R.id.r5;
    public static int radioGroup = R.id.radioGroup;
    public static int radio_group = R.id.radio_group;
    /**
     * recycler, recyclerList, recyclerView and recycler_view are four distinct ids, each matching
     * only the views whose layout declares that name.
     */
    public static int recycler = R.id.recycler;
    public static int recyclerList = R.id.recyclerList;
    public static int recyclerView = R.id.recyclerView;
    public static int recycler_view = R.id.recycler_view;
    public static int redCards = R.id.redCards;
    public static int refreshLayout = R.id.refreshLayout;
    public static int refreshLayoutToolbar = R.id.refreshLayoutToolbar;
    public static int replayButton = R.id.replayButton;
    public static int rewindButton = R.id.rewindButton;
    public static int rightImage = R.id.rightImage;
    public static int rowIcon = R.id.rowIcon;
    public static int rowTitle = R.id.rowTitle;
    public static int rowTrailingIcon = R.id.rowTrailingIcon;
    public static int row_detail = R.id.row_detail;
    public static int row_icon = R.id.row_icon;
    public static int row_image = R.id.row_image;
    public static int row_label = R.id.row_label;
    public static int row_subtitle = R.id.row_subtitle;
    public static int row_title = R.id.row_title;
    public static int s6 = R.id.s6;
    public static int saves = R.id.saves;
    public static int scoreIcon = R.id.scoreIcon;
    public static int scoreLabel = R.id.scoreLabel;
    public static int scoreText = R.id.scoreText;
    public static int scrim = R.id.scrim;
    /**
     * season_name and seasonName, and season_name_container and seasonNameContainer, are distinct
     * pairs of ids despite the similar names.
     */
    public static int season_name = R.id.season_name;
    public static int season_name_container = R.id.season_name_container;
    public static int secondGroup = R.id.secondGroup;
    public static int secondImage = R.id.secondImage;
    public static int secondSubtitle = R.id.secondSubtitle;
    public static int secondText = R.id.secondText;
    public static int secondTitle = R.id.secondTitle;
    public static int secondTab = R.id.secondTab;
    public static int seasonName = R.id.seasonName;
    public static int seasonNameContainer = R.id.seasonNameContainer;
    /**
     * Same value as homeTeamTab, which reads this name from R.
     */
    public static int second_radio_button = R.id.second_radio_button;
    public static int secondaryButton = R.id.secondaryButton;
    public static int secondaryImage = R.id.secondaryImage;
    public static int secondaryLabel = R.id.secondaryLabel;
    public static int secondaryText = R.id.secondaryText;
    public static int secondary_button = R.id.secondary_button;
    public static int seek_bar = R.id.seek_bar;
    public static int seek_title = R.id.seek_title;
    public static int separator = R.id.separator;
    public static int shotsFaced = R.id.shotsFaced;
    public static int shotsOnTarget = R.id.shotsOnTarget;
    public static int spacer = R.id.spacer;
    public static int speedButton = R.id.speedButton;
    public static int squad_container = R.id.squad_container;
    public static int squad_first_tab = R.id.squad_first_tab;
    public static int squad_second_tab = R.id.squad_second_tab;
    public static int squad_swipe_refresh = R.id.squad_swipe_refresh;
    public static int squads_recyclerview = R.id.squads_recyclerview;
    public static int startImage = R.id.startImage;
    /**
     * Sorted as text, so statLabel10 to statLabel19 come right after statLabel1. All thirty names,
     * statLabel1 to statLabel30, are present.
     */
    public static int statLabel1 = R.id.statLabel1;
    public static int statLabel10 = R.id.statLabel10;
    public static int statLabel11 = R.id.statLabel11;
    public static int statLabel12 = R.id.statLabel12;
    public static int statLabel13 = R.id.statLabel13;
    public static int statLabel14 = R.id.statLabel14;
    public static int statLabel15 = R.id.statLabel15;
    public static int statLabel16 = R.id.statLabel16;
    public static int statLabel17 = R.id.statLabel17;
    public static int statLabel18 = R.id.statLabel18;
    public static int statLabel19 = R.id.statLabel19;
    public static int statLabel2 = R.id.statLabel2;
    public static int statLabel20 = R.id.statLabel20;
    public static int statLabel21 = R.id.statLabel21;
    public static int statLabel22 = R.id.statLabel22;
    public static int statLabel23 = R.id.statLabel23;
    public static int statLabel24 = R.id.statLabel24;
    public static int statLabel25 = R.id.statLabel25;
    public static int statLabel26 = R.id.statLabel26;
    public static int statLabel27 = R.id.statLabel27;
    public static int statLabel28 = R.id.statLabel28;
    public static int statLabel29 = R.id.statLabel29;
    public static int statLabel3 = R.id.statLabel3;
    public static int statLabel30 = R.id.statLabel30;
    public static int statLabel4 = R.id.statLabel4;
    public static int statLabel5 = R.id.statLabel5;
    public static int statLabel6 = R.id.statLabel6;
    public static int statLabel7 = R.id.statLabel7;
    public static int statLabel8 = R.id.statLabel8;
    public static int statLabel9 = R.id.statLabel9;
    public static int statsContainer = R.id.statsContainer;
    /**
     * These four read attackTab, defenceTab, generalTab and goalkeepingTab, so each stats type
     * equals the id of its tab and can be compared with a selected tab's id directly.
     */
    public static int statsTypeAttack = R.id.attackTab;
    public static int statsTypeDefence = R.id.defenceTab;
    public static int statsTypeGeneral = R.id.generalTab;
    public static int statsTypeGoalkeeping = R.id.goalkeepingTab;
    public static int stats_guideline = R.id.stats_guideline;
    public static int stats_icon = R.id.stats_icon;
    public static int stats_label = R.id.stats_label;
    public static int stats_title = R.id.stats_title;
    public static int stats_value = R.id.stats_value;
    public static int statusLabel = R.id.statusLabel;
    public static int statusText = R.id.statusText;
    public static int status_text = R.id.status_text;
    public static int subtitle = R.id.subtitle;
    public static int subtitleText = R.id.subtitleText;
    public static int subtitle_text = R.id.subtitle_text;
    public static int subtitle_view = R.id.subtitle_view;
    /**
     * swipeRefresh and swipeRefreshLayout are two ids, as are refreshLayout and
     * refreshLayoutToolbar above.
     */
    public static int swipeRefresh = R.id.swipeRefresh;
    public static int swipeRefreshLayout = R.id.swipeRefreshLayout;
    public static int switch_label_text = R.id.switch_label_text;
    public static int switcher = R.id.switcher;
    public static int t0 = R.id.t0;
    public static int t2 = R.id.t2;
    public static int t6 = R.id.t6;
    public static int tabContainer = R.id.tabContainer;
    public static int tabsContainer = R.id.tabsContainer;
    public static int tab_divider = R.id.tab_divider;
    public static int tab_layout = R.id.tab_layout;
    public static int tackles = R.id.tackles;
    public static int tacklesWon = R.id.tacklesWon;
    public static int tag_view = R.id.tag_view;
    public static int teamList = R.id.teamList;
    public static int teamTabs = R.id.teamTabs;
    public static int tertiaryIcon = R.id.tertiaryIcon;
    public static int tertiaryLabel = R.id.tertiaryLabel;
    public static int textPairFirst = R.id.textPairFirst;
    public static int textPairSecond = R.id.textPairSecond;
    public static int thumbnail = R.id.thumbnail;
    public static int thumbnailLabel = R.id.thumbnailLabel;
    public static int timeLabel = R.id.timeLabel;
    public static int titleText = R.id.titleText;
    public static int title_message = R.id.title_message;
    public static int title_text = R.id.title_text;
    public static int title_view = R.id.title_view;
    public static int toggle = R.id.toggle;
    public static int toggleLabel = R.id.toggleLabel;
    public static int toggle_switch = R.id.toggle_switch;
    public static int toolbar = R.id.toolbar;
    public static int toolbarTitle = R.id.toolbarTitle;
    public static int topDivider = R.id.topDivider;
    public static int totalPass = R.id.totalPass;
    public static int totalShots = R.id.totalShots;
    public static int touches = R.id.touches;
    public static int tvDescription = R.id.tvDescription;
    public static int tvErrorLabel = R.id.tvErrorLabel;
    public static int tvTitle = R.id.tvTitle;
    public static int two_tone_text = R.id.two_tone_text;
    public static int two_tone_title_text = R.id.two_tone_title_text;
    public static int u0 = R.id.u0;
    public static int u2 = R.id.u2;
    public static int v1 = R.id.v1;
    public static int v2 = R.id.v2;
    /**
     * Listed alphabetically, not in counting order; nothing in this class ties field order to the
     * order of the views.
     */
    public static int value_four = R.id.value_four;
    public static int value_one = R.id.value_one;
    public static int value_three = R.id.value_three;
    public static int value_two = R.id.value_two;
    public static int venueLabel = R.id.venueLabel;
    public static int videoContainer = R.id.videoContainer;
    public static int videoView = R.id.videoView;
    public static int video_container = R.id.video_container;
    public static int viewSwitcher = R.id.viewSwitcher;
    public static int view_pager = R.id.view_pager;
    public static int vodOnlyBar = R.id.vodOnlyBar;
    public static int vodOnlyContainer = R.id.vodOnlyContainer;
    public static int vodOnlyView = R.id.vodOnlyView;
    public static int w = R.id.w;
    public static int w2 = R.id.w2;
    public static int w3 = R.id.w3;
    public static int webAppBar = R.id.webAppBar;
    public static int webView = R.id.webView;
    public static int x3 = R.id.x3;
    public static int yellowCards = R.id.yellowCards;
    public static int z2 = R.id.z2;
}
