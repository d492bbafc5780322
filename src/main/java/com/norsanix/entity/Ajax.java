package com.norsanix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of "dailyService/getServiceTypeAndItem": the service types, each with its daily services.
 */
public class Ajax implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success;
	private List<ObjBean> obj;

	public List<ObjBean> getObj() {
		return obj;
	}

	/**
	 * A service type and the daily services it offers.
	 */
	public static class ObjBean implements Serializable {

		private static final long serialVersionUID = 1L;

		private String service_type_name;
		private List<DailyServiceListBean> dailyServiceList;

		public String getService_type_name() {
			return service_type_name;
		}

		public List<DailyServiceListBean> getDailyServiceList() {
			return dailyServiceList;
		}

		/**
		 * A daily service. service_tag names the activity class that serves it.
		 */
		public static class DailyServiceListBean implements Serializable {

			private static final long serialVersionUID = 1L;

			private String service_code;
			private String service_name;
			private String service_tag;

			public String getService_code() {
				return service_code;
			}

			public String getService_name() {
				return service_name;
			}

			public String getService_tag() {
				return service_tag;
			}
		}
	}
}
