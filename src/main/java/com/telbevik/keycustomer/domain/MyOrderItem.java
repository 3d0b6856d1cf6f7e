/*
 * Models one order-list row and turns its stored color strings into Android color ints for
 * display. MyOrderItem holds order fields plus a Components object whose button list carries
 * ButtonComponents entries, and a list of SkuImg entries. Each color getter trims only to test for
 * blank text, then hands the untrimmed string to Color.parseColor, catching any failure, logging
 * it through Logger2 and returning a fixed fallback, so callers always receive a usable int.
 */
package com.telbevik.keycustomer.domain;

import android.graphics.Color;

import com.telbevik.keycustomer.JsonFieldName;
import com.telbevik.keycustomer.Logger2;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the order list. It is Serializable so it can be passed whole between components; the
 * nested Components and SkuImg types it holds are Serializable as well.
 */
public class MyOrderItem implements Serializable {

	/**
	 * Primitive, so 0 when absent.
	 */
	private int agent_sale;
	private String appoint_no;
	private String c_t;                       // 创建时间
	private Components components;            //按钮对象
	private String freight_fee;              // 运费金额
	private String group_phone;
	private String order_id;                 // 订单号
	private String order_status_color;       // 状态名称颜色
	private String order_status_font_weight;// 状态字体粗细
	private String order_status_name;         // 状态名称
	private String proxy_order_user_id;
	/**
	 * Public as well as behind getSku_img and setSku_img; both reach the same list, which may be
	 * null.
	 */
	public List<SkuImg> sku_img;              // 图片列表
	private int sku_num;
	private String time_column;
	private int today_order;
	/**
	 * A double, while freight_fee next to it is kept as a String, so the two amounts need
	 * different handling when shown together.
	 */
	private double total_price;               // 总价
	private int trade_type;
	private String view_order_status;

	public int getAgent_sale() {
		return agent_sale;
	}

	public String getAppoint_no() {
		return appoint_no;
	}

	public String getC_t() {
		return c_t;
	}

	public Components getComponents() {
		return components;
	}

	public String getFreight_fee() {
		return freight_fee;
	}

	public String getGroup_phone() {
		return group_phone;
	}

	public String getOrder_id() {
		return order_id;
	}

	/**
	 * Falls back to #333333 for null, empty or whitespace-only text; otherwise it parses the
	 * original string, e.g. "#FF6600" gives its ARGB int, while " #FF6600" passes the blank test
	 * but fails parsing because the space is kept, so it logs and returns the fallback.
	 */
	public int getOrder_status_color() {
		if (order_status_color == null || order_status_color.trim().length() == 0) {
			return Color.parseColor("#333333");
		}
		try {
			return Color.parseColor(order_status_color);
		}catch (Exception e){
			Logger2.log("parse color fail");
			return Color.parseColor("#333333");
		}
	}

	public String getOrder_status_font_weight() {
		return order_status_font_weight;
	}

	public String getOrder_status_name() {
		return order_status_name;
	}

	public String getProxy_order_user_id() {
		return proxy_order_user_id;
	}

	public List<SkuImg> getSku_img() {
		return sku_img;
	}

	public int getSku_num() {
		return sku_num;
	}

	public String getTime_column() {
		return time_column;
	}

	public int getToday_order() {
		return today_order;
	}

	public double getTotal_price() {
		return total_price;
	}

	public int getTrade_type() {
		return trade_type;
	}

	public String getView_order_status() {
		return view_order_status;
	}

	public void setAgent_sale(int agent_sale) {
		this.agent_sale = agent_sale;
	}

	public void setAppoint_no(String appoint_no) {
		this.appoint_no = appoint_no;
	}

	public void setC_t(String c_t) {
		this.c_t = c_t;
	}

	public void setComponents(Components components) {
		this.components = components;
	}

	public void setFreight_fee(String freight_fee) {
		this.freight_fee = freight_fee;
	}

	public void setGroup_phone(String group_phone) {
		this.group_phone = group_phone;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setOrder_status_color(String order_status_color) {
		this.order_status_color = order_status_color;
	}

	public void setOrder_status_font_weight(String order_status_font_weight) {
		this.order_status_font_weight = order_status_font_weight;
	}

	public void setOrder_status_name(String order_status_name) {
		this.order_status_name = order_status_name;
	}

	public void setProxy_order_user_id(String proxy_order_user_id) {
		this.proxy_order_user_id = proxy_order_user_id;
	}

	public void setSku_img(List<SkuImg> sku_img) {
		this.sku_img = sku_img;
	}

	public void setSku_num(int sku_num) {
		this.sku_num = sku_num;
	}

	public void setTime_column(String time_column) {
		this.time_column = time_column;
	}

	public void setToday_order(int today_order) {
		this.today_order = today_order;
	}

	public void setTotal_price(double total_price) {
		this.total_price = total_price;
	}

	public void setTrade_type(int trade_type) {
		this.trade_type = trade_type;
	}

	public void setView_order_status(String view_order_status) {
		this.view_order_status = view_order_status;
	}

	public static class ButtonComponents implements Serializable {

		@JsonFieldName("background_color")
		private String bgColor;
		@JsonFieldName("border_color")
		private String borderColor;
		private int display;
		@JsonFieldName("font_color")
		private String fontColor;
		private String id;
		private String msg;
		private String text;
		private String url;

		/**
		 * Blank or unparsable text yields Color.TRANSPARENT, so the button gets no fill rather
		 * than a default color.
		 */
		public int getBgColor() {
			if (bgColor == null || bgColor.trim().length() == 0) {
				return Color.TRANSPARENT;
			}
			try {
				return Color.parseColor(bgColor);
			}catch (Exception e){
				Logger2.log("parse color fail");
				return Color.TRANSPARENT;
			}
		}

		/**
		 * Same parse-or-fallback steps, with #cccccc as the fallback border color.
		 */
		public int getBorderColor() {

			if (borderColor == null || borderColor.trim().length() == 0) {
				return Color.parseColor("#cccccc");
			}
			try {
				return Color.parseColor(borderColor);
			}catch (Exception e){
				Logger2.log("parse color fail");
				return Color.parseColor("#cccccc");
			}
		}

		/**
		 * Raw int from the data with no mapping here; 0 when absent.
		 */
		public int getDisplay() {
			return display;
		}

		/**
		 * Uses the same #333333 fallback as getOrder_status_color.
		 */
		public int getFontColor() {
			if (fontColor == null || fontColor.trim().length() == 0) {
				return Color.parseColor("#333333");
			}
			try {
				return Color.parseColor(fontColor);
			}catch (Exception e){
				Logger2.log("parse color fail");
				return Color.parseColor("#333333");
			}
		}

		public String getId() {
			return id;
		}

		public String getMsg() {
			return msg;
		}

		public String getText() {
			return text;
		}

		public String getUrl() {
			return url;
		}

		public void setBgColor(String bgColor) {
			this.bgColor = bgColor;
		}

		public void setBorderColor(String borderColor) {
			this.borderColor = borderColor;
		}

		public void setDisplay(int display) {
			this.display = display;
		}

		public void setFontColor(String fontColor) {
			this.fontColor = fontColor;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	/**
	 * Wraps the button list; getButton returns null when no list was set, so callers check before
	 * iterating.
	 */
	public static class Components implements Serializable {

		private List<ButtonComponents> button;

		public List<ButtonComponents> getButton() {
			return button;
		}

		public void setButton(List<ButtonComponents> button) {
			this.button = button;
		}


	}

	/**
	 * Pairs a sku_id with an image url; both are plain strings with no checks.
	 */
	public static class SkuImg implements Serializable {

		private String sku_id;
		private String url;

		public String getSku_id() {
			return sku_id;
		}

		public String getUrl() {
			return url;
		}

		public void setSku_id(String sku_id) {
			this.sku_id = sku_id;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

}
