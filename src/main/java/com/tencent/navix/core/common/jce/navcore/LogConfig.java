/*
 * Carries logging settings as a Jce struct: a level number, a directory string, a map of integer
 * filter rules and a list of integer trace types, under tags 0 to 3. The static cache_filters and
 * cache_trace_list each hold one zero entry and are set up once in the static block. readFrom
 * passes them so the stream can decode the map and list element types. writeTo skips null
 * reference fields, and readFrom requires no tag.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//log信息的控制
public final class LogConfig extends JceStruct implements Cloneable
{

    public static int cache_level;

    /**
     * Decode template for filters with a single 0 to 0 entry; only its key and value types matter
     * to readFrom.
     */
    public static Map<Integer, Integer> cache_filters;

    /**
     * Decode template for trace_list holding one zero element, used only to fix the Integer
     * element type.
     */
    public static ArrayList<Integer> cache_trace_list;

    /**
     * 日志级别，默认0
     */
    public int level = 0;

    /**
     * 日志存储路径
     */
    public String log_dir = "";

    /**
     * 日志过滤规则
     */
    public Map<Integer, Integer> filters = null;

    /**
     * 调试追踪的类型
     */
    public ArrayList<Integer> trace_list = null;

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored)
        {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        // this.level is the log level field, while the level parameter is the indent depth given
        // to JceDisplayer.
        jd.display(this.level, "level");
        jd.display(this.log_dir, "log_dir");
        jd.display(this.filters, "filters");
        jd.display(this.trace_list, "trace_list");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        // Same split as in display: this.level is printed, and the level parameter only sets
        // indentation.
        jd.displaySimple(this.level, true);
        jd.displaySimple(this.log_dir, true);
        jd.displaySimple(this.filters, true);
        jd.displaySimple(this.trace_list, false);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == null)
        {
            return false;
        }
        // Equal when all four fields match, stopping at the first difference. A null argument
        // returns false first.
        LogConfig o = (LogConfig) other;
        return JceUtil.equals(this.level, o.level) &&
                JceUtil.equals(this.log_dir, o.log_dir) &&
                JceUtil.equals(this.filters, o.filters) &&
                JceUtil.equals(this.trace_list, o.trace_list);
    }

    public Map<Integer, Integer> getFilters()
    {
        return this.filters;
    }

    public int getLevel()
    {
        return this.level;
    }

    public String getLog_dir()
    {
        return this.log_dir;
    }

    public ArrayList<Integer> getTrace_list()
    {
        return this.trace_list;
    }

    @Override
    public int hashCode()
    {
        int ret = 0;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public void readFrom(JceInputStream jis)
    {
        // level keeps its current value if tag 0 is missing. log_dir, filters and trace_list are
        // read by tag, and none is required.
        this.level = jis.read(this.level, 0, false);
        this.log_dir = jis.readString(1, false);
        this.filters = (Map<Integer, Integer>) jis.read(cache_filters, 2, false);
        this.trace_list = (ArrayList<Integer>) jis.read(cache_trace_list, 3, false);
    }

    public void setFilters(Map<Integer, Integer> filters)
    {
        this.filters = filters;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setLog_dir(String log_dir)
    {
        this.log_dir = log_dir;
    }

    public void setTrace_list(ArrayList<Integer> trace_list)
    {
        this.trace_list = trace_list;
    }

    @Override
    public void writeTo(JceOutputStream jos)
    {
        // level is always written, since an int has no null. The three reference fields are
        // written only when set, so filters and trace_list, null by default, are left out unless
        // assigned.
        jos.write(this.level, 0);
        if (null != this.log_dir)
        {
            jos.write(this.log_dir, 1);
        }
        if (null != this.filters)
        {
            jos.write(this.filters, 2);
        }
        if (null != this.trace_list)
        {
            jos.write(this.trace_list, 3);
        }
    }

    /**
     * Assigns all four settings as given. A null log_dir, filters or trace_list is then omitted by
     * writeTo.
     */
    public LogConfig(int level, String log_dir, Map<Integer, Integer> filters, ArrayList<Integer> trace_list)
    {
        this.level = level;
        this.log_dir = log_dir;
        this.filters = filters;
        this.trace_list = trace_list;
    }

    public LogConfig()
    {
    }

    @Override
    public String className()
    {
        return "navcore.LogConfig";
    }

    public String fullClassName()
    {
        return "com.tencent.navix.core.common.jce.navcore.LogConfig";
    }

    /**
     * Runs once at class load to build both decode templates. The zero key, value and element only
     * fix the Integer types.
     */
    static
    {
        cache_filters = new HashMap<>();
        Integer key = 0;
        Integer value = 0;
        cache_filters.put(key, value);
        cache_trace_list = new ArrayList<>();
        Integer element = 0;
        cache_trace_list.add(element);
    }
}
