package com.eltevex.ui;

public final class R {


    public static final class dimen {
        public static final int dx138=2131299034;

        public static final int dx139=2131299035;

        public static final int dx140=2131299036;

        public static final int dx141=2131299037;

        public static final int dx142=2131299038;

        public static final int dx143=2131299039;

        public static final int dx144=2131299040;

        public static final int dx145=2131299041;

        public static final int dx146=2131299042;

        public static final int dx147=2131299043;

        public static final int dx148=2131299044;

        public static final int dx149=2131299045;

        public static final int dx14=2131298910;

        public static final int dx150=2131299046;

        public static final int dx151=2131299047;

        public static final int dx152=2131299048;

        public static final int dx153=2131299049;

        public static final int dx154=2131299050;

        public static final int dx155=2131299051;

        public static final int dx156=2131299052;

        public static final int dx157=2131299053;

        public static final int dx158=2131299054;

        public static final int dx159=2131299055;

        public static final int dx160=2131299056;

        public static final int dx161=2131299057;

        public static final int dx162=2131299058;

        public static final int dx163=2131299059;

        public static final int dx164=2131299060;

        public static final int dx165=2131299061;

        public static final int dx166=2131299062;

        public static final int dx167=2131299063;

        public static final int dx168=2131299064;

        public static final int dx169=2131299065;

        public static final int dx170=2131299066;

        public static final int dx171=2131299067;

        public static final int dx172=2131299068;

        public static final int dx173=2131299069;

        public static final int dx174=2131299070;

        public static final int dx175=2131299071;

        public static final int dx176=2131299072;

        public static final int dx177=2131299073;

        public static final int dx178=2131299074;

        public static final int dx179=2131299075;

        public static final int dx180=2131299076;

        public static final int dx181=2131299077;

        public static final int dx1372=2131300268;

        public static final int dx1373=2131300269;

        public static final int dx1374=2131300270;

        public static final int dx1375=2131300271;

        public static final int dx1376=2131300272;

        public static final int dx1377=2131300273;

        public static final int dx1378=2131300274;

        public static final int dx1379=2131300275;

        public static final int dx1380=2131300276;

        public static final int dx1381=2131300277;

        public static final int dx1382=2131300278;

        public static final int dx1383=2131300279;

        public static final int dx1384=2131300280;

        public static final int dx1385=2131300281;

        public static final int dx1386=2131300282;

        public static final int dx1387=2131300283;

        public static final int dx1388=2131300284;

        public static final int dx1389=2131300285;

        public static final int dx1390=2131300286;

        public static final int dx1391=2131300287;

        public static final int dx1392=2131300288;

        public static final int dx1393=2131300289;

        public static final int dx1394=2131300290;

        public static final int dx1395=2131300291;

        public static final int dx1396=2131300292;

        public static final int dx1397=2131300293;

        public static final int dx1398=2131300294;

        public static final int dx1399=2131300295;

        public static final int dx15=2131298911;

        public static final int dx1400=2131300296;

        public static final int dx1401=2131300297;

        public static final int dx1402=2131300298;

        public static final int dx1403=2131300299;

        public static final int dx1404=2131300300;

        public static final int dx1405=2131300301;

        public static final int dx1406=2131300302;

        public static final int dx1407=2131300303;

        public static final int dx1408=2131300304;

        public static final int dx1409=2131300305;

        public static final int dx1410=2131300306;

        public static final int dx1411=2131300307;

        public static final int dx1412=2131300308;

        public static final int dx1413=2131300309;

        public static final int dx1414=2131300310;

        public static final int dx1415=2131300311;

        public static final int dx1416=2131300312;

        public static final int dx1417=2131300313;

        public static final int dx1418=2131300314;

        public static final int dx1419=2131300315;

        public static final int dx1420=2131300316;

        public static final int dx1421=2131300317;

        public static final int dx1422=2131300318;

        public static final int dx1423=2131300319;

        public static final int dx1424=2131300320;

        public static final int dx1425=2131300321;

        public static final int dx1426=2131300322;

        public static final int dx1427=2131300323;

        public static final int dx1428=2131300324;

        public static final int dx1429=2131300325;

        public static final int dx1430=2131300326;

        public static final int dx1431=2131300327;

        public static final int dx1432=2131300328;

        public static final int dx1433=2131300329;

        public static final int dx1434=2131300330;

        public static final int dx1435=2131300331;

        public static final int dx1436=2131300332;

        public static final int dx1437=2131300333;

        public static final int dx1438=2131300334;

        public static final int dx1439=2131300335;

        public static final int dx1440=2131300336;

        public static final int dx1441=2131300337;

        public static final int dx1442=2131300338;

        public static final int dx1443=2131300339;

        public static final int dx1444=2131300340;

        public static final int dx1445=2131300341;

        public static final int dx1446=2131300342;

        public static final int dx1447=2131300343;

        public static final int dx1448=2131300344;

        public static final int dx1449=2131300345;

        public static final int dx1450=2131300346;

        public static final int dx1451=2131300347;

        public static final int dx1452=2131300348;

        public static final int dx1453=2131300349;

        public static final int dx1454=2131300350;

        public static final int dx1455=2131300351;

        public static final int dx1456=2131300352;

        public static final int dx1457=2131300353;

        public static final int dx1458=2131300354;

        public static final int dx1459=2131300355;

        public static final int dx1460=2131300356;

        public static final int dx1461=2131300357;

        public static final int dx1462=2131300358;

        public static final int dx1463=2131300359;

        public static final int dx1464=2131300360;

        public static final int dx1465=2131300361;

        public static final int dx1466=2131300362;

        public static final int dx1467=2131300363;

        public static final int dx1468=2131300364;

        public static final int dx1469=2131300365;

        public static final int dx1470=2131300366;

        public static final int dx1471=2131300367;

        public static final int dx1472=2131300368;

        public static final int dx1473=2131300369;

        public static final int dx1474=2131300370;

        public static final int dx1475=2131300371;

        public static final int dx1476=2131300372;

        public static final int dx1477=2131300373;

        public static final int dx1478=2131300374;

        public static final int dx1479=2131300375;

        public static final int dx1480=2131300376;

        public static final int dx1481=2131300377;

        public static final int dx1482=2131300378;

        public static final int dx1483=2131300379;

        public static final int dx1484=2131300380;

        public static final int dx1485=2131300381;

        public static final int dx1486=2131300382;

        public static final int dx1487=2131300383;

        public static final int dx1488=2131300384;

        public static final int dx1489=2131300385;

        public static final int dx1490=2131300386;

        public static final int dx1491=2131300387;

        public static final int dx1492=2131300388;

        public static final int dx1493=2131300389;

        public static final int dx1494=2131300390;

        public static final int dx1495=2131300391;

        public static final int dx1496=2131300392;

        public static final int dx1497=2131300393;

        public static final int dx1498=2131300394;

        public static final int dx1499=2131300395;

        public static final int dx16=2131298912;

        public static final int dx1500=2131300396;

        public static final int dx1501=2131300397;

        public static final int dx1502=2131300398;

        public static final int dx1503=2131300399;

        public static final int dx1504=2131300400;

        public static final int dx1505=2131300401;

        public static final int dx1506=2131300402;

        public static final int dx1507=2131300403;

        public static final int dx1508=2131300404;

        public static final int dx1509=2131300405;

        public static final int dx1510=2131300406;

        public static final int dx1511=2131300407;

        public static final int dx1512=2131300408;

        public static final int dx1513=2131300409;

        public static final int dx1514=2131300410;

        public static final int dx1515=2131300411;

        public static final int dx1516=2131300412;

        public static final int dx1517=2131300413;

        public static final int dx1518=2131300414;

        public static final int dx1519=2131300415;

        public static final int dx1520=2131300416;

        public static final int dx1521=2131300417;

        public static final int dx1522=2131300418;

        public static final int dx1523=2131300419;

        public static final int dx1524=2131300420;

        public static final int dx1525=2131300421;

        public static final int dx1526=2131300422;

        public static final int dx1527=2131300423;

        public static final int dx1528=2131300424;

        public static final int dx1529=2131300425;

        public static final int dx1530=2131300426;

        public static final int dx1531=2131300427;

        public static final int dx1532=2131300428;

        public static final int dx1533=2131300429;

        public static final int dx1534=2131300430;

        public static final int dx1535=2131300431;

        public static final int dx1536=2131300432;

        public static final int dx1537=2131300433;

        public static final int dx1538=2131300434;

        public static final int dx1539=2131300435;

        public static final int dx1540=2131300436;

        public static final int dx1541=2131300437;

        public static final int dx1542=2131300438;

        public static final int dx1543=2131300439;

        public static final int dx1544=2131300440;

        public static final int dx1545=2131300441;

        public static final int dx1546=2131300442;

        public static final int dx1547=2131300443;

        public static final int dx1548=2131300444;

        public static final int dx1549=2131300445;

        public static final int dx1550=2131300446;

        public static final int dx1551=2131300447;

        public static final int dx1552=2131300448;

        public static final int dx1553=2131300449;

        public static final int dx1554=2131300450;

        public static final int dx1555=2131300451;

        public static final int dx1556=2131300452;

        public static final int dx1557=2131300453;

        public static final int dx1558=2131300454;

        public static final int dx1559=2131300455;

        public static final int dx1560=2131300456;

        public static final int dx1561=2131300457;

        public static final int dx1562=2131300458;

        public static final int dx1563=2131300459;

        public static final int dx1564=2131300460;

        public static final int dx1565=2131300461;

        public static final int dx1566=2131300462;

        public static final int dx1567=2131300463;

        public static final int dx1568=2131300464;

        public static final int dx1569=2131300465;

        public static final int dx1570=2131300466;

        public static final int dx1571=2131300467;

        public static final int dx1572=2131300468;

        public static final int dx1573=2131300469;

        public static final int dx1574=2131300470;

        public static final int dx1575=2131300471;

        public static final int dx1576=2131300472;

        public static final int dx1577=2131300473;

        public static final int dx1578=2131300474;

        public static final int dx1579=2131300475;

        public static final int dx1580=2131300476;

        public static final int dx1581=2131300477;

        public static final int dx1582=2131300478;

        public static final int dx1583=2131300479;

        public static final int dx1584=2131300480;

        public static final int dx1585=2131300481;

        public static final int dx1586=2131300482;

        public static final int dx1587=2131300483;

        public static final int dx1588=2131300484;

        public static final int dx1589=2131300485;

        public static final int dx1590=2131300486;

        public static final int dx1591=2131300487;

        public static final int dx1592=2131300488;

        public static final int dx1593=2131300489;

        public static final int dx1594=2131300490;

        public static final int dx1595=2131300491;

        public static final int dx1596=2131300492;

        public static final int dx1597=2131300493;

        public static final int dx1598=2131300494;

        public static final int dx1599=2131300495;

        public static final int dx17=2131298913;

        public static final int dx1600=2131300496;

        public static final int dx1601=2131300497;

        public static final int dx1602=2131300498;

        public static final int dx1603=2131300499;

        public static final int dx1604=2131300500;

        public static final int dx1605=2131300501;

        public static final int dx1606=2131300502;

        public static final int dx1607=2131300503;

        public static final int dx1608=2131300504;

        public static final int dx1609=2131300505;

        public static final int dx1610=2131300506;

        public static final int dx1611=2131300507;

        public static final int dx1612=2131300508;

        public static final int dx1613=2131300509;

        public static final int dx1614=2131300510;

        public static final int dx1615=2131300511;

        public static final int dx1616=2131300512;

        public static final int dx1617=2131300513;

        public static final int dx1618=2131300514;

        public static final int dx1619=2131300515;

        public static final int dx1620=2131300516;

        public static final int dx1621=2131300517;

        public static final int dx1622=2131300518;

        public static final int dx1623=2131300519;

        public static final int dx1624=2131300520;

        public static final int dx1625=2131300521;

        public static final int dx1626=2131300522;

        public static final int dx1627=2131300523;

        public static final int dx1628=2131300524;

        public static final int dx1629=2131300525;

        public static final int dx1630=2131300526;

        public static final int dx1631=2131300527;

        public static final int dx1632=2131300528;

        public static final int dx1633=2131300529;

        public static final int dx1634=2131300530;

        public static final int dx1635=2131300531;

        public static final int dx1636=2131300532;

        public static final int dx1637=2131300533;

        public static final int dx1638=2131300534;

        public static final int dx1639=2131300535;

        public static final int dx1640=2131300536;

        public static final int dx1641=2131300537;

        public static final int dx1642=2131300538;

        public static final int dx1643=2131300539;

        public static final int dx1644=2131300540;

        public static final int dx1645=2131300541;

        public static final int dx1646=2131300542;

        public static final int dx1647=2131300543;

        public static final int dx1648=2131300544;

        public static final int dx1649=2131300545;

        public static final int dx1650=2131300546;

        public static final int dx1651=2131300547;

        public static final int dx1652=2131300548;

        public static final int dx1653=2131300549;

        public static final int dx1654=2131300550;

        public static final int dx1655=2131300551;

        public static final int dx1656=2131300552;

        public static final int dx1657=2131300553;

        public static final int dx1658=2131300554;

        public static final int dx1659=2131300555;

        public static final int dx1660=2131300556;

        public static final int dx1661=2131300557;

        public static final int dx1662=2131300558;

        public static final int dx1663=2131300559;

        public static final int dx1664=2131300560;

        public static final int dx1665=2131300561;

        public static final int dx1666=2131300562;

        public static final int dx1667=2131300563;

        public static final int dx1668=2131300564;

        public static final int dx1669=2131300565;

        public static final int dx1670=2131300566;

        public static final int dx1671=2131300567;

        public static final int dx1672=2131300568;

        public static final int dx1673=2131300569;

        public static final int dx1674=2131300570;

        public static final int dx1675=2131300571;

        public static final int dx1676=2131300572;

        public static final int dx1677=2131300573;

        public static final int dx1678=2131300574;

        public static final int dx1679=2131300575;

        public static final int dx1680=2131300576;

        public static final int dx1681=2131300577;

        public static final int dx1682=2131300578;

        public static final int dx1683=2131300579;

        public static final int dx1684=2131300580;

        public static final int dx1685=2131300581;

        public static final int dx1686=2131300582;

        public static final int dx1687=2131300583;

        public static final int dx1688=2131300584;

        public static final int dx1689=2131300585;

        public static final int dx1690=2131300586;

        public static final int dx1691=2131300587;

        public static final int dx1692=2131300588;

        public static final int dx1693=2131300589;

        public static final int dx1694=2131300590;

        public static final int dx1695=2131300591;

        public static final int dx1696=2131300592;

        public static final int dx1697=2131300593;

        public static final int dx1698=2131300594;

        public static final int dx1699=2131300595;

        public static final int dx18=2131298914;

        public static final int dx1700=2131300596;

        public static final int dx1701=2131300597;

        public static final int dx1702=2131300598;

        public static final int dx1703=2131300599;

        public static final int dx1704=2131300600;

        public static final int dx1705=2131300601;

        public static final int dx1706=2131300602;

        public static final int dx1707=2131300603;

        public static final int dx1708=2131300604;

        public static final int dx1709=2131300605;

        public static final int dx1710=2131300606;

        public static final int dx1711=2131300607;

        public static final int dx1712=2131300608;

        public static final int dx1713=2131300609;

        public static final int dx1714=2131300610;

        public static final int dx1715=2131300611;

        public static final int dx1716=2131300612;

        public static final int dx1717=2131300613;

        public static final int dx1718=2131300614;

        public static final int dx1719=2131300615;

        public static final int dx1720=2131300616;

        public static final int dx1721=2131300617;

        public static final int dx1722=2131300618;

        public static final int dx1723=2131300619;

        public static final int dx1724=2131300620;

        public static final int dx1725=2131300621;

        public static final int dx1726=2131300622;

        public static final int dx1727=2131300623;

        public static final int dx1728=2131300624;

        public static final int dx1729=2131300625;

        public static final int dx1730=2131300626;

        public static final int dx1731=2131300627;

        public static final int dx1732=2131300628;

        public static final int dx1733=2131300629;

        public static final int dx1734=2131300630;

        public static final int dx1735=2131300631;

        public static final int dx1736=2131300632;

        public static final int dx1737=2131300633;

        public static final int dx1738=2131300634;

        public static final int dx1739=2131300635;

        public static final int dx1740=2131300636;

        public static final int dx1741=2131300637;

        public static final int dx1742=2131300638;

        public static final int dx1743=2131300639;

        public static final int dx1744=2131300640;

        public static final int dx1745=2131300641;

        public static final int dx1746=2131300642;

        public static final int dx1747=2131300643;

        public static final int dx1748=2131300644;

        public static final int dx1749=2131300645;

        public static final int dx1750=2131300646;

        public static final int dx1751=2131300647;

        public static final int dx1752=2131300648;

        public static final int dx1753=2131300649;

        public static final int dx1754=2131300650;

        public static final int dx1755=2131300651;

        public static final int dx1756=2131300652;

        public static final int dx1757=2131300653;

        public static final int dx1758=2131300654;

        public static final int dx1759=2131300655;

        public static final int dx1760=2131300656;

        public static final int dx1761=2131300657;

        public static final int dx1762=2131300658;

        public static final int dx1763=2131300659;

        public static final int dx1764=2131300660;

        public static final int dx1765=2131300661;

        public static final int dx1766=2131300662;

        public static final int dx1767=2131300663;

        public static final int dx1768=2131300664;

        public static final int dx1769=2131300665;

        public static final int dx1770=2131300666;

        public static final int dx1771=2131300667;

        public static final int dx1772=2131300668;

        public static final int dx1773=2131300669;

        public static final int dx1774=2131300670;

        public static final int dx1775=2131300671;

        public static final int dx1776=2131300672;

        public static final int dx1777=2131300673;

        public static final int dx1778=2131300674;

        public static final int dx1779=2131300675;

        public static final int dx1780=2131300676;

        public static final int dx1781=2131300677;

        public static final int dx1782=2131300678;

        public static final int dx1783=2131300679;

        public static final int dx1784=2131300680;

        public static final int dx1785=2131300681;

        public static final int dx1786=2131300682;

        public static final int dx1787=2131300683;

        public static final int dx1788=2131300684;

        public static final int dx1789=2131300685;

        public static final int dx1790=2131300686;

        public static final int dx1791=2131300687;

        public static final int dx1792=2131300688;

        public static final int dx1793=2131300689;

        public static final int dx1794=2131300690;

        public static final int dx1795=2131300691;

        public static final int dx1796=2131300692;

        public static final int dx1797=2131300693;

        public static final int dx1798=2131300694;

        public static final int dx1799=2131300695;

        public static final int dx1800=2131300696;

        public static final int dx1801=2131300697;

        public static final int dx1802=2131300698;

        public static final int dx1803=2131300699;

        public static final int dx1804=2131300700;

        public static final int dx1805=2131300701;

        public static final int dx1806=2131300702;

        public static final int dx1807=2131300703;

        public static final int dx1808=2131300704;

        public static final int dx1809=2131300705;

        public static final int dx1810=2131300706;

        public static final int dx1811=2131300707;

        public static final int dx1812=2131300708;

        public static final int dx1813=2131300709;

        public static final int dx1814=2131300710;

        public static final int dx1815=2131300711;

        public static final int dx1816=2131300712;

        public static final int dx1817=2131300713;

        public static final int dx1818=2131300714;

        public static final int dx1819=2131300715;

        public static final int dx1820=2131300716;

        public static final int dx1821=2131300717;

        public static final int dx1822=2131300718;

        public static final int dx1823=2131300719;

        public static final int dx182=2131299078;
    }
}
