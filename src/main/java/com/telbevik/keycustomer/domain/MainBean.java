/*
 * Holds one advertised item as a plain data bean: placement, image, price and product fields, plus
 * a nested TickerInfoBean tree of tracking records. Most fields are private with getter and setter
 * pairs, while actionId, object_value, stockstatus and tickerInfo are public and can be read or
 * written directly. Several accessor pairs share one field: the GoodImgUrl and Img_url pairs both
 * use img_url, and the PriceImgUrl and Price_basemap pairs both use price_basemap. The only
 * getters that do more than return a field are getImgWidth and getImgHeight, which replace a null
 * with 0 and keep it.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;

public class MainBean implements MainBaseBean {

	/**
	 * Public and primitive, so it reads 0 until something assigns it; no getter or setter wraps
	 * it.
	 */
	public int actionId;
	private String ad_info_id;
	/**
	 * Plain string id; null until setId runs, with no default supplied by the getter.
	 */
	private String id;
	private String ad_position;//广告位
	private String img_url;//广告图URL
	/**
	 * The annotation gives img_width as the key for this field; the Integer type lets an absent
	 * value stay null until getImgWidth turns it into 0.
	 */
	@JsonFieldName("img_width")
	private Integer imgWidth;//广告图宽度
	@JsonFieldName("img_height")
	private Integer imgHeight;//广告图高度
	/**
	 * Boxed like imgWidth but with no null fallback, so getImg_type hands back null as is.
	 */
	private Integer img_type;
	@JsonFieldName("app_url")
	private String appUrl;
	/**
	 * Backs both getPrice_basemap and getPriceImgUrl, so setting either name changes what both
	 * getters return.
	 */
	private String price_basemap;
	private String object_id;
	/**
	 * Public with no accessor, like stockstatus; readers and writers go straight to the field.
	 */
	public String object_value;
	/**
	 * Kept as text, so no number parsing or rounding happens in this class.
	 */
	private String total_price;//价格
	@JsonFieldName("icon_text")
	private String iconText;
	@JsonFieldName("object_name")
	private String objectName;
	private String ad_tag;//广告标签
	@JsonFieldName("object_img")
	private String objectImg;
	/**
	 * Primitive int, so a missing value reads as 0 rather than null, unlike the boxed image sizes.
	 */
	private int group_id;
	/**
	 * Kept as the raw string; unlike the color getters in MyOrderItem, nothing here parses it or
	 * supplies a default when it is blank.
	 */
	private String color;
	private String backgroundColor;
	/**
	 * Price-image sizes are plain ints with no link to price_basemap; they stay 0 unless set.
	 */
	private int priceImgWidth;
	private int priceImgHeight;
	/**
	 * The good-image sizes are separate from imgWidth and imgHeight even though getGoodImgUrl and
	 * getImg_url return the same img_url field, so the two size pairs can disagree for one image.
	 */
	private int goodImgWidth;
	private int goodImgHeight;
    private int tempCode;
	public int stockstatus;
	/**
	 * Public and also reachable through getTickerInfo and setTickerInfo; both routes touch the
	 * same reference, which is null until assigned.
	 */
	public TickerInfoBean tickerInfo;

    /**
     * Primitive, so 0 when never set.
     */
    private int analysis_index;
    private String clickParams;

	private String itemText;

	/**
	 * The list is stored and returned by reference, so a caller that changes it changes this
	 * bean's list; it is null until setInfo runs.
	 */
	private List<InfoBean> info;

	public String getAd_info_id() {
		return ad_info_id;
	}

	public String getAd_position() {
		return ad_position;
	}

	public String getAd_tag() {
		return ad_tag;
	}

    public int getAnalysis_index() {
        return analysis_index;
    }

    public String getAppUrl() {
		return appUrl;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public String getClickParams() {
		return clickParams;
	}

	public String getColor() {
		return color;
	}

	public int getGoodImgHeight() {
		return goodImgHeight;
	}

	/**
	 * Reads img_url, the same field as getImg_url; no separate good-image URL field exists.
	 */
	public String getGoodImgUrl() {
		return img_url;
	}

	public int getGoodImgWidth() {
		return goodImgWidth;
	}

	public int getGroup_id() {
		return group_id;
	}

	public String getIconText() {
		return iconText;
	}

	public String getId() {
		return id;
	}

	/**
	 * If imgHeight is null it writes 0 into the field before unboxing, so a bean built without
	 * img_height returns 0 now and on every later call; unboxing the null directly would throw
	 * NullPointerException. A later setImgHeight(null) puts the null back, and the next call turns
	 * it into 0 again.
	 */
	public int getImgHeight() {
		if (imgHeight == null) {
			imgHeight = 0;
		}
		return imgHeight;
	}

	/**
	 * Same null-to-0 rule as getImgHeight: with imgWidth null the call stores and returns 0, and
	 * the field stays 0 until setImgWidth stores another value.
	 */
	public int getImgWidth() {
		if (imgWidth == null) {
			imgWidth = 0;
		}
		return imgWidth;
	}

	/**
	 * Returns the boxed value, which is null when never set; assigning it to an int without a
	 * check throws NullPointerException.
	 */
	public Integer getImg_type() {
		return img_type;
	}

	public String getImg_url() {
		return img_url;
	}

	public List<InfoBean> getInfo() {
		return info;
	}

	/**
	 * Returns objectName, the same value as getObjectName, so setObjectName changes what this
	 * returns.
	 */
	public String getItemText() {
		return objectName;
	}

	public String getObjectImg() {
		return objectImg;
	}

	public String getObjectName() {
		return objectName;
	}

	public String getObject_id() {
		return object_id;
	}

	public int getPriceImgHeight() {
		return priceImgHeight;
	}

	/**
	 * Second name for getPrice_basemap: both read price_basemap.
	 */
	public String getPriceImgUrl() {
		return price_basemap;
	}
	
	public int getPriceImgWidth() {
		return priceImgWidth;
	}
	
	public String getPrice_basemap() {
		return price_basemap;
	}

	public int getTempCode() {
		return tempCode;
	}

	public TickerInfoBean getTickerInfo() {
		return tickerInfo;
	}

	public String getTotal_price() {
		return total_price;
	}

	public void setAd_info_id(String ad_info_id) {
		this.ad_info_id = ad_info_id;
	}

	public void setAd_position(String ad_position) {
		this.ad_position = ad_position;
	}

	public void setAd_tag(String ad_tag) {
		this.ad_tag = ad_tag;
	}

	public void setAnalysis_index(int analysis_index) {
		this.analysis_index = analysis_index;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setClickParams(String clickParams) {
		this.clickParams = clickParams;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setGoodImgHeight(int goodImgHeight) {
		this.goodImgHeight = goodImgHeight;
	}

	/**
	 * Writes img_url, so it overwrites whatever setImg_url stored and the reverse; the later call
	 * wins.
	 */
	public void setGoodImgUrl(String img_url) {
		this.img_url = img_url;
	}

	public void setGoodImgWidth(int goodImgWidth) {
		this.goodImgWidth = goodImgWidth;
	}

	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

	public void setIconText(String iconText) {
		this.iconText = iconText;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Accepts null; the next getImgHeight call turns it into 0.
	 */
	public void setImgHeight(Integer imgHeight) {
		this.imgHeight = imgHeight;
	}

	public void setImgWidth(Integer imgWidth) {
		this.imgWidth = imgWidth;
	}

	public void setImg_type(Integer img_type) {
		this.img_type = img_type;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public void setInfo(List<InfoBean> info) {
		this.info = info;
	}

	public void setItemText(String itemText) {
		this.itemText = itemText;
	}

	public void setObjectImg(String objectImg) {
		this.objectImg = objectImg;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public void setObject_id(String object_id) {
		this.object_id = object_id;
	}

	public void setPriceImgHeight(int priceImgHeight) {
		this.priceImgHeight = priceImgHeight;
	}

	/**
	 * Writes price_basemap, the same field setPrice_basemap writes; whichever runs last decides
	 * both getters.
	 */
	public void setPriceImgUrl(String price_basemap) {
		this.price_basemap = price_basemap;
	}
	
	public void setPriceImgWidth(int priceImgWidth) {
		this.priceImgWidth = priceImgWidth;
	}

	public void setPrice_basemap(String price_basemap) {
		this.price_basemap = price_basemap;
	}

	public void setTempCode(int tempCode) {
		this.tempCode = tempCode;
	}

	public void setTickerInfo(TickerInfoBean tickerInfo) {
		this.tickerInfo = tickerInfo;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}

	/**
	 * Calls Object's toString because the class extends no other class, so the text is the class
	 * name and hash code, not any field values.
	 */
	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * Groups six records for one item: five that each pair an spm string with a spmJson object
	 * (click, addcart, subcart, goods, close) and one DataBean of identifier strings. Each member
	 * is null until its setter runs, so a chain such as getTickerInfo().getClick().getSpmJson()
	 * needs a null check at every step.
	 */
	public static class TickerInfoBean {

		private ClickBean click;
		private AddCartBean addcart;
		private SubCartBean subcart;
		private GoodsBean goods;
		private DataBean data;
		private CloseBean close;

		/**
		 * Returns the stored ClickBean reference, null when none was set.
		 */
		public ClickBean getClick() {
			return click;
		}

		public AddCartBean getAddcart() {
			return addcart;
		}

		public void setAddcart(AddCartBean addcart) {
			this.addcart = addcart;
		}

		public void setClick(ClickBean click) {
			this.click = click;
		}

		public SubCartBean getSubcart() {
			return subcart;
		}

		public void setSubcart(SubCartBean subcart) {
			this.subcart = subcart;
		}

		public GoodsBean getGoods() {
			return goods;
		}

		public void setGoods(GoodsBean goods) {
			this.goods = goods;
		}

		public DataBean getData() {
			return data;
		}

		public void setData(DataBean data) {
			this.data = data;
		}

		public CloseBean getClose() {
			return close;
		}

		public void setClose(CloseBean close) {
			this.close = close;
		}

		/**
		 * Holds an spm string beside a spmJson object; the two are set independently and nothing
		 * here keeps them in step.
		 */
		public static class ClickBean {

			private String spm;
			private SpmJsonBean spmJson;

			public String getSpm() {
				return spm;
			}

			public void setSpm(String spm) {
				this.spm = spm;
			}

			public SpmJsonBean getSpmJson() {
				return spmJson;
			}

			public void setSpmJson(SpmJsonBean spmJson) {
				this.spmJson = spmJson;
			}

			/**
			 * Its six cms_ strings match those of the other SpmJsonBean classes, but each is a
			 * distinct nested type, so one cannot be assigned to another and a field added here is
			 * not seen by the others.
			 */
			public static class SpmJsonBean {

				private String cms_module_element_code;
				private String cms_item_pos;
				private String cms_id;
				private String cms_module_id;
				private String cms_page_module_id;
				private String cms_item_id;

				public String getCms_module_element_code() {
					return cms_module_element_code;
				}

				public void setCms_module_element_code(String cms_module_element_code) {
					this.cms_module_element_code = cms_module_element_code;
				}

				public String getCms_item_pos() {
					return cms_item_pos;
				}

				public void setCms_item_pos(String cms_item_pos) {
					this.cms_item_pos = cms_item_pos;
				}

				public String getCms_id() {
					return cms_id;
				}

				public void setCms_id(String cms_id) {
					this.cms_id = cms_id;
				}

				public String getCms_module_id() {
					return cms_module_id;
				}

				public void setCms_module_id(String cms_module_id) {
					this.cms_module_id = cms_module_id;
				}

				public String getCms_page_module_id() {
					return cms_page_module_id;
				}

				public void setCms_page_module_id(String cms_page_module_id) {
					this.cms_page_module_id = cms_page_module_id;
				}

				public String getCms_item_id() {
					return cms_item_id;
				}

				public void setCms_item_id(String cms_item_id) {
					this.cms_item_id = cms_item_id;
				}
			}
		}

		/**
		 * Same shape as ClickBean, with its own SpmJsonBean type that is not interchangeable with
		 * ClickBean's.
		 */
		public static class AddCartBean {

			private String spm;
			private SpmJsonBean spmJson;

			public String getSpm() {
				return spm;
			}

			public void setSpm(String spm) {
				this.spm = spm;
			}

			public SpmJsonBean getSpmJson() {
				return spmJson;
			}

			public void setSpmJson(SpmJsonBean spmJson) {
				this.spmJson = spmJson;
			}

			public static class SpmJsonBean {

				private String cms_module_element_code;
				private String cms_item_pos;
				private String cms_id;
				private String cms_module_id;
				private String cms_page_module_id;
				private String cms_item_id;

				public String getCms_module_element_code() {
					return cms_module_element_code;
				}

				public void setCms_module_element_code(String cms_module_element_code) {
					this.cms_module_element_code = cms_module_element_code;
				}

				public String getCms_item_pos() {
					return cms_item_pos;
				}

				public void setCms_item_pos(String cms_item_pos) {
					this.cms_item_pos = cms_item_pos;
				}

				public String getCms_id() {
					return cms_id;
				}

				public void setCms_id(String cms_id) {
					this.cms_id = cms_id;
				}

				public String getCms_module_id() {
					return cms_module_id;
				}

				public void setCms_module_id(String cms_module_id) {
					this.cms_module_id = cms_module_id;
				}

				public String getCms_page_module_id() {
					return cms_page_module_id;
				}

				public void setCms_page_module_id(String cms_page_module_id) {
					this.cms_page_module_id = cms_page_module_id;
				}

				public String getCms_item_id() {
					return cms_item_id;
				}

				public void setCms_item_id(String cms_item_id) {
					this.cms_item_id = cms_item_id;
				}
			}
		}

		/**
		 * Same spm and spmJson pair as ClickBean and AddCartBean, again with a separate
		 * SpmJsonBean type.
		 */
		public static class SubCartBean {

			private String spm;
			private SpmJsonBean spmJson;

			public String getSpm() {
				return spm;
			}

			public void setSpm(String spm) {
				this.spm = spm;
			}

			public SpmJsonBean getSpmJson() {
				return spmJson;
			}

			public void setSpmJson(SpmJsonBean spmJson) {
				this.spmJson = spmJson;
			}

			public static class SpmJsonBean {

				private String cms_module_element_code;
				private String cms_item_pos;
				private String cms_id;
				private String cms_module_id;
				private String cms_page_module_id;
				private String cms_item_id;

				public String getCms_module_element_code() {
					return cms_module_element_code;
				}

				public void setCms_module_element_code(String cms_module_element_code) {
					this.cms_module_element_code = cms_module_element_code;
				}

				public String getCms_item_pos() {
					return cms_item_pos;
				}

				public void setCms_item_pos(String cms_item_pos) {
					this.cms_item_pos = cms_item_pos;
				}

				public String getCms_id() {
					return cms_id;
				}

				public void setCms_id(String cms_id) {
					this.cms_id = cms_id;
				}

				public String getCms_module_id() {
					return cms_module_id;
				}

				public void setCms_module_id(String cms_module_id) {
					this.cms_module_id = cms_module_id;
				}

				public String getCms_page_module_id() {
					return cms_page_module_id;
				}

				public void setCms_page_module_id(String cms_page_module_id) {
					this.cms_page_module_id = cms_page_module_id;
				}

				public String getCms_item_id() {
					return cms_item_id;
				}

				public void setCms_item_id(String cms_item_id) {
					this.cms_item_id = cms_item_id;
				}
			}
		}

		/**
		 * Same spm and spmJson pair as the other record classes, with its own SpmJsonBean type.
		 */
		public static class GoodsBean {

			private String spm;
			private SpmJsonBean spmJson;

			public String getSpm() {
				return spm;
			}

			public void setSpm(String spm) {
				this.spm = spm;
			}

			public SpmJsonBean getSpmJson() {
				return spmJson;
			}

			public void setSpmJson(SpmJsonBean spmJson) {
				this.spmJson = spmJson;
			}

			public static class SpmJsonBean {

				private String cms_module_element_code;
				private String cms_item_pos;
				private String cms_id;
				private String cms_module_id;
				private String cms_page_module_id;
				private String cms_item_id;

				public String getCms_module_element_code() {
					return cms_module_element_code;
				}

				public void setCms_module_element_code(String cms_module_element_code) {
					this.cms_module_element_code = cms_module_element_code;
				}

				public String getCms_item_pos() {
					return cms_item_pos;
				}

				public void setCms_item_pos(String cms_item_pos) {
					this.cms_item_pos = cms_item_pos;
				}

				public String getCms_id() {
					return cms_id;
				}

				public void setCms_id(String cms_id) {
					this.cms_id = cms_id;
				}

				public String getCms_module_id() {
					return cms_module_id;
				}

				public void setCms_module_id(String cms_module_id) {
					this.cms_module_id = cms_module_id;
				}

				public String getCms_page_module_id() {
					return cms_page_module_id;
				}

				public void setCms_page_module_id(String cms_page_module_id) {
					this.cms_page_module_id = cms_page_module_id;
				}

				public String getCms_item_id() {
					return cms_item_id;
				}

				public void setCms_item_id(String cms_item_id) {
					this.cms_item_id = cms_item_id;
				}
			}
		}

		/**
		 * A flat set of thirteen String identifiers; ad_position, ad_info_id and ad_tag reuse
		 * names from MainBean but are separate fields, so setting one leaves the other unchanged.
		 */
		public static class DataBean {

			private String ssu_id;
			private String ad_position;
			private String sku_id;
			private String driver_phone;
			private String time_quantum;
			private String order_id;
			private String activity_id;
			private String coupon_id;
			private String ad_info_id;
			private String msg_model_id;
			private String ad_tag;
			private String msg_id;
			private String msg_system_sign;

			public String getSsu_id() {
				return ssu_id;
			}

			public void setSsu_id(String ssu_id) {
				this.ssu_id = ssu_id;
			}

			public String getAd_position() {
				return ad_position;
			}

			public void setAd_position(String ad_position) {
				this.ad_position = ad_position;
			}

			public String getSku_id() {
				return sku_id;
			}

			public void setSku_id(String sku_id) {
				this.sku_id = sku_id;
			}

			public String getDriver_phone() {
				return driver_phone;
			}

			public void setDriver_phone(String driver_phone) {
				this.driver_phone = driver_phone;
			}

			public String getTime_quantum() {
				return time_quantum;
			}

			public void setTime_quantum(String time_quantum) {
				this.time_quantum = time_quantum;
			}

			public String getOrder_id() {
				return order_id;
			}

			public void setOrder_id(String order_id) {
				this.order_id = order_id;
			}

			public String getActivity_id() {
				return activity_id;
			}

			public void setActivity_id(String activity_id) {
				this.activity_id = activity_id;
			}

			public String getCoupon_id() {
				return coupon_id;
			}

			public void setCoupon_id(String coupon_id) {
				this.coupon_id = coupon_id;
			}

			public String getAd_info_id() {
				return ad_info_id;
			}

			public void setAd_info_id(String ad_info_id) {
				this.ad_info_id = ad_info_id;
			}

			public String getMsg_model_id() {
				return msg_model_id;
			}

			public void setMsg_model_id(String msg_model_id) {
				this.msg_model_id = msg_model_id;
			}

			public String getAd_tag() {
				return ad_tag;
			}

			public void setAd_tag(String ad_tag) {
				this.ad_tag = ad_tag;
			}

			public String getMsg_id() {
				return msg_id;
			}

			public void setMsg_id(String msg_id) {
				this.msg_id = msg_id;
			}

			public String getMsg_system_sign() {
				return msg_system_sign;
			}

			public void setMsg_system_sign(String msg_system_sign) {
				this.msg_system_sign = msg_system_sign;
			}
		}

		/**
		 * Same spm and spmJson pair as the other records, but its detail type is SpmJsonBeanX
		 * rather than a SpmJsonBean.
		 */
		public static class CloseBean {

			private String spm;
			private SpmJsonBeanX spmJson;

			public String getSpm() {
				return spm;
			}

			public void setSpm(String spm) {
				this.spm = spm;
			}

			public SpmJsonBeanX getSpmJson() {
				return spmJson;
			}

			public void setSpmJson(SpmJsonBeanX spmJson) {
				this.spmJson = spmJson;
			}

			/**
			 * Holds the same six cms_ strings as the SpmJsonBean classes, declared in a different
			 * order; the order has no effect on the accessors.
			 */
			public static class SpmJsonBeanX {

				private String cms_page_module_id;
				private String cms_module_id;
				private String cms_item_pos;
				private String cms_id;
				private String cms_item_id;
				private String cms_module_element_code;

				public String getCms_page_module_id() {
					return cms_page_module_id;
				}

				public void setCms_page_module_id(String cms_page_module_id) {
					this.cms_page_module_id = cms_page_module_id;
				}

				public String getCms_module_id() {
					return cms_module_id;
				}

				public void setCms_module_id(String cms_module_id) {
					this.cms_module_id = cms_module_id;
				}

				public String getCms_item_pos() {
					return cms_item_pos;
				}

				public void setCms_item_pos(String cms_item_pos) {
					this.cms_item_pos = cms_item_pos;
				}

				public String getCms_id() {
					return cms_id;
				}

				public void setCms_id(String cms_id) {
					this.cms_id = cms_id;
				}

				public String getCms_item_id() {
					return cms_item_id;
				}

				public void setCms_item_id(String cms_item_id) {
					this.cms_item_id = cms_item_id;
				}

				public String getCms_module_element_code() {
					return cms_module_element_code;
				}

				public void setCms_module_element_code(String cms_module_element_code) {
					this.cms_module_element_code = cms_module_element_code;
				}
			}
		}
	}
}
