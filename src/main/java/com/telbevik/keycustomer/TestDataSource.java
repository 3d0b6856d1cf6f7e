/*
 * Supplies the debug tester screen. It provides a fixed list of titled test fragments and pages,
 * the same list with KeyCustomerMenu's items appended, an in-memory log of analytics parameters,
 * and a JSON pretty-printer. The data lives in static fields, and callers reach it through the
 * singleton INSTANCE. The test fragments are created once, when the class initialises, and the
 * same instances are handed to every caller.
 */
package com.telbevik.keycustomer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import androidx.fragment.app.Fragment;

import com.telbevik.keycustomer.net.params.AnalysisParams;

import java.util.LinkedList;
import java.util.List;

/**
 *
 * 测试器数据源
 *
 */
public final class TestDataSource {
    /**
     * Single instance for the instance methods; the data they return is static.
     */
    public static final TestDataSource INSTANCE = new TestDataSource();

    public final List<Object> getTabs() {
        return tabs;
    }

    /**
     * Mixes TestItem (title plus fragment) and TestPageItem entries, hence the List<Object>
     * element type.
     */
    public static final List<Object> tabs = CollectionsHelper.listOf(new Object[]{new TestItem("埋点测试", new AnalysisTestFragment()),
            new TestItem("全局弹窗样式测试", new DialogTestFragment()),
            new TestItem("分身测试日志", new CloneLogTestFragment()),
            new TestItem("JSBridge测试（Stage环境可测）", new JsBridgeTestFragment()),
            new TestPageItem("路由测试专用1、jump2page（Debug包可测）", "file:///android_asset/router_js_api_jump2page_test.html", null, 4, null),
            new TestPageItem("路由测试专用2、jsbridge navigateTo（Debug包可测）", "file:///android_asset/router_jsbridge_api_navigateto_test.html", null, 4, null),
            new TestItem("路由测试专用3、原生页面跳转", RouterTestFragment.Companion.newInstance(RouterPageList.Companion.getDefault())),
            new TestPageItem("占位", null, null, 6, null)});
    /**
     * 测试器列表：上面的测试页，再加上 KeyCustomerMenu 的全部菜单项
     */
    public final List<Object> getItems() {
        // Copies tabs into a new ArrayList before appending, so the shared static list stays
        // unchanged and each call gets its own list.
        List<Object> items = new java.util.ArrayList<>(tabs);
        items.addAll(KeyCustomerMenu.INSTANCE.getAllItems());
        return items;
    }

    /**
     * Newest entry first; getLogs returns this live list, so callers see later changes.
     */
    public static final LinkedList<LogData> logs = new LinkedList<>();

    public final void addLog(AnalysisParams.AnalysisParam params) {
        NullChecks.checkParam(params, "params");
        if ("product" == "product") {
            return;
        }
        LinkedList<LogData> logs = TestDataSource.logs;
        // 最多保留50条，新日志放在最前
        if (logs.size() >= 50) {
            logs.removeLast();
        }
        logs.addFirst(new LogData(params));
    }

    public final LinkedList<LogData> getLogs() {
        return logs;
    }

    /**
     * Parses the text and writes it back with Gson pretty printing. The input must be a JSON
     * object, because getAsJsonObject throws IllegalStateException for arrays or primitives;
     * malformed text fails in the parser.
     */
    public final String prettyPrintJson(String json) {
        NullChecks.checkParam(json, "json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        JsonElement element = new JsonParser().parse(json);
        NullChecks.checkNotNullExpressionValue(element, "JsonParser().parse(json)");
        String pretty = gson.toJson(element.getAsJsonObject());
        NullChecks.checkNotNullExpressionValue(pretty, "GsonBuilder().setPrettyP…parse(json).asJsonObject)");
        return pretty;
    }

    /**
     * Pairs a tab title with the fragment that tab shows.
     */
    public static final class TestItem {
        public final String title;
        public final Fragment fragment;

        public final String getTitle() {
            return this.title;
        }

        public final Fragment getFragment() {
            return this.fragment;
        }

        public TestItem(String title, Fragment fragment) {
            NullChecks.checkParam(title, "title");
            NullChecks.checkParam(fragment, "fragment");
            this.title = title;
            this.fragment = fragment;
        }
    }

    /**
     * Wraps one analytics parameter object for the log list.
     */
    public static final class LogData {
        public final AnalysisParams.AnalysisParam params;

        public final AnalysisParams.AnalysisParam getParams() {
            return this.params;
        }

        public LogData(AnalysisParams.AnalysisParam params) {
            NullChecks.checkParam(params, "params");
            this.params = params;
        }

        /**
         * Equal when both wrap equal params, so two entries logged from equal parameters compare
         * equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LogData) {
                    LogData other = (LogData) o;
                    if (NullChecks.areEqual(params, other.params)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hash follows params, in line with equals comparing only params.
            AnalysisParams.AnalysisParam value = params;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "LogData(params=" + params + ")";
        }
    }
}
