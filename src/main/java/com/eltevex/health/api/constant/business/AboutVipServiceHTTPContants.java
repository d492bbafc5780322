/*
 * Groups relative request paths for price, discount, older-person, VIP purchase and
 * purchase-record services. Each path puts parameter names in braces, such as {id}, using the name
 * constants declared beside it. The nested classes are inner rather than static, which Java allows
 * because every field is a compile-time constant.
 */
package com.eltevex.health.api.constant.business;

/**
 *@Description :关于vip相关接口的url
 */
public class AboutVipServiceHTTPContants {

    public class Price{
        public static final String PRICE_ID = "id";
        public static final String PRICE_URL = "seachPrice";
        /**
         * Resolves to seachPrice/{id}.
         */
        public static final String ONE_PRICE_URL = "seachPrice/{" + PRICE_ID + "}";
    }

    public class Discount{
        public static final String PRICE_ID = "priceId";
        public static final String OLDER_ID = "olderId";
        /**
         * Olderid comes first, then priceId: countVipMoney/{olderId}/{priceId}.
         */
        public static final String COUNT_MONEY_URL = "countVipMoney/{" + OLDER_ID + "}/{" + PRICE_ID + "}";
        public static final String DISCOUNT_ID = "id";
        public static final String DISCOUNT_URL = "seachDiscount";
        public static final String ONE_DISCOUNT_URL = "seachDiscount/{" + DISCOUNT_ID + "}";
    }

    public class Older{
        public static final String OLDER_ID = "id";
        /**
         * OLDER_ID and FAMFLIY_ID both hold id, so this path and SEACH_OLDER_BY_FAMLIY_URL use the
         * same placeholder name.
         */
        public static final String OLDER_URL = "seachOlderByFamliy/{" + OLDER_ID + "}";
        public static final String ONE_OLDER_URL = "seachOlderByOldId/{" + OLDER_ID + "}";
        public static final String FAMLIYID = "famliyId";
        public static final String FAMFLIY_ID = "id";
        public static final String OUT_TRADE_NO = "out_trade_no";
        public static final String DAY_COUNT = "dayCount";
        /**
         * FAMFLIY_ID is id while FAMLIYID is famliyId, so this resolves to
         * addVip/{id}/{dayCount}/{out_trade_no}/{famliyId} with four distinct placeholders.
         */
        public static final String ADD_VIP_URL = "addVip/{" + FAMFLIY_ID +"}/{" + DAY_COUNT + "}/{" + OUT_TRADE_NO + "}/{" + FAMLIYID +"}";
        // 按老人id查询老人信息
        public static final String SEACH_OLDER_BY_OLDER_URL = "serchOlder/{" + OLDER_ID + "}";
        public static final String SEACH_OLDER_BY_FAMLIY_URL = "serchFamliyOlder/{" + FAMFLIY_ID + "}";
    }

    public class BuyRecord{
        public static final String RECORD_ID = "id";
        public static final String RECORD_URL = "seachBuyRecord";
        public static final String ONE_RECORD_URL = "seachBuyRecord/{" + RECORD_ID + "}";
    }
}
