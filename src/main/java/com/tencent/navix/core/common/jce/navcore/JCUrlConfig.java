/*
 * Holds the set of service endpoint strings the navigation core is configured with, one field per
 * endpoint. Each field starts with a built-in default that stays until a setter, the full
 * constructor or readFrom replaces it. As a Jce struct, writeTo and readFrom move the ten strings
 * to and from a Jce stream under tags 0 to 9, in declaration order. display and displaySimple
 * print the fields in that same order. The tag, not the field name, identifies each value on the
 * wire, so tags must stay identical between writeTo and readFrom on both ends.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

//域名配置下发
public final class JCUrlConfig extends JceStruct implements Cloneable
{

    /**
     * 驾车算路域名接口
     */
    public String drive_route_url = "https://sdkgw.map.qq.com/nav/route";

    /**
     * 驾车交通状态域名接口
     */
    public String drive_traffic_url = "https://sdkgw.map.qq.com/nav/traffic";

    /**
     * 轨迹上传位置点
     */
    public String upload_location_url = "https://sdkgw.map.qq.com/nav/trackupload";

    /**
     * 步行算路接口
     */
    public String walk_route_url = "https://sdkgw.map.qq.com/nav/walk";

    /**
     * 行为数据上报地址
     */
    public String action_url = "https://sdkgw.map.qq.com/nav/actionupload";

    /**
     * 引流信息获取
     */
    public String reflux_url = "https://newsso.map.qq.com";

    /**
     * 路口放大图
     */
    public String replaced_enlarged_map_url = "https://mvectors.map.qq.com";
    /**
     * 收费站信息上报
     */
    public String toll_station_url = "https://sdkgw.map.qq.com/nav/etctoll";

    /**
     * 交通灯信息
     */
    public String traffic_light_url = "https://sdkgw.map.qq.com/nav/traffic/light_sync";

    /**
     * 引导接口
     */
    public String guidance_url = "https://sdkgw.map.qq.com/nav/guidance";

    /**
     * Shallow copy via Object.clone, so the String fields are shared with the original, which
     * strings being immutable makes harmless. The class implements Cloneable, so the checked
     * exception cannot arise and the null fallback is not reached.
     */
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

    /**
     * Appends each field with its name as a label into sb at the given indent level, in tag order.
     * A new field must also be added here to appear in debug output.
     */
    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.drive_route_url, "drive_route_url");
        jd.display(this.drive_traffic_url, "drive_traffic_url");
        jd.display(this.upload_location_url, "upload_location_url");
        jd.display(this.walk_route_url, "walk_route_url");
        jd.display(this.action_url, "action_url");
        jd.display(this.reflux_url, "reflux_url");
        jd.display(this.replaced_enlarged_map_url, "replaced_enlarged_map_url");
        jd.display(this.toll_station_url, "toll_station_url");
        jd.display(this.traffic_light_url, "traffic_light_url");
        jd.display(this.guidance_url, "guidance_url");
    }

    /**
     * Compact form without labels. The true flag after a value marks that another field follows,
     * so only the last field passes false. When appending a field, move the false to the new last
     * entry.
     */
    @Override
    public void displaySimple(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.displaySimple(this.drive_route_url, true);
        jd.displaySimple(this.drive_traffic_url, true);
        jd.displaySimple(this.upload_location_url, true);
        jd.displaySimple(this.walk_route_url, true);
        jd.displaySimple(this.action_url, true);
        jd.displaySimple(this.reflux_url, true);
        jd.displaySimple(this.replaced_enlarged_map_url, true);
        jd.displaySimple(this.toll_station_url, true);
        jd.displaySimple(this.traffic_light_url, true);
        jd.displaySimple(this.guidance_url, false);
    }

    /**
     * Compares all ten strings field by field and stops at the first difference. A null argument
     * returns false before any field is read.
     */
    @Override
    public boolean equals(Object other)
    {
        if (other == null)
        {
            return false;
        }
        JCUrlConfig o = (JCUrlConfig) other;
        return JceUtil.equals(this.drive_route_url, o.drive_route_url) &&
                JceUtil.equals(this.drive_traffic_url, o.drive_traffic_url) &&
                JceUtil.equals(this.upload_location_url, o.upload_location_url) &&
                JceUtil.equals(this.walk_route_url, o.walk_route_url) &&
                JceUtil.equals(this.action_url, o.action_url) &&
                JceUtil.equals(this.reflux_url, o.reflux_url) &&
                JceUtil.equals(this.replaced_enlarged_map_url, o.replaced_enlarged_map_url) &&
                JceUtil.equals(this.toll_station_url, o.toll_station_url) &&
                JceUtil.equals(this.traffic_light_url, o.traffic_light_url) &&
                JceUtil.equals(this.guidance_url, o.guidance_url);
    }

    /**
     * The plain accessors below return the field directly, so a value read before any setter or
     * readFrom is the default declared above.
     */
    public String getAction_url()
    {
        return this.action_url;
    }

    public String getDrive_route_url()
    {
        return this.drive_route_url;
    }

    public String getDrive_traffic_url()
    {
        return this.drive_traffic_url;
    }

    public String getGuidance_url()
    {
        return this.guidance_url;
    }

    public String getReflux_url()
    {
        return this.reflux_url;
    }

    public String getReplaced_enlarged_map_url()
    {
        return this.replaced_enlarged_map_url;
    }

    public String getToll_station_url()
    {
        return this.toll_station_url;
    }

    public String getTraffic_light_url()
    {
        return this.traffic_light_url;
    }

    public String getUpload_location_url()
    {
        return this.upload_location_url;
    }

    public String getWalk_route_url()
    {
        return this.walk_route_url;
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

    /**
     * Reads the ten strings in ascending tag order 0 to 9, matching writeTo. Each is marked not
     * required, so a stream lacking a tag does not raise a required-field error.
     */
    @Override
    public void readFrom(JceInputStream jis)
    {
        this.drive_route_url = jis.readString(0, false);
        this.drive_traffic_url = jis.readString(1, false);
        this.upload_location_url = jis.readString(2, false);
        this.walk_route_url = jis.readString(3, false);
        this.action_url = jis.readString(4, false);
        this.reflux_url = jis.readString(5, false);
        this.replaced_enlarged_map_url = jis.readString(6, false);
        this.toll_station_url = jis.readString(7, false);
        this.traffic_light_url = jis.readString(8, false);
        this.guidance_url = jis.readString(9, false);
    }

    public void setAction_url(String action_url)
    {
        this.action_url = action_url;
    }

    public void setDrive_route_url(String drive_route_url)
    {
        this.drive_route_url = drive_route_url;
    }

    public void setDrive_traffic_url(String drive_traffic_url)
    {
        this.drive_traffic_url = drive_traffic_url;
    }

    public void setGuidance_url(String guidance_url)
    {
        this.guidance_url = guidance_url;
    }

    public void setReflux_url(String reflux_url)
    {
        this.reflux_url = reflux_url;
    }

    public void setReplaced_enlarged_map_url(String replaced_enlarged_map_url)
    {
        this.replaced_enlarged_map_url = replaced_enlarged_map_url;
    }

    public void setToll_station_url(String toll_station_url)
    {
        this.toll_station_url = toll_station_url;
    }

    public void setTraffic_light_url(String traffic_light_url)
    {
        this.traffic_light_url = traffic_light_url;
    }

    public void setUpload_location_url(String upload_location_url)
    {
        this.upload_location_url = upload_location_url;
    }

    public void setWalk_route_url(String walk_route_url)
    {
        this.walk_route_url = walk_route_url;
    }

    /**
     * Writes each non-null string under its tag and skips null fields, so the reader sees that tag
     * as absent. Example: with reflux_url set to null, tags 0 to 4 and 6 to 9 are written and tag
     * 5 is left out.
     */
    @Override
    public void writeTo(JceOutputStream jos)
    {
        if (null != this.drive_route_url)
        {
            jos.write(this.drive_route_url, 0);
        }
        if (null != this.drive_traffic_url)
        {
            jos.write(this.drive_traffic_url, 1);
        }
        if (null != this.upload_location_url)
        {
            jos.write(this.upload_location_url, 2);
        }
        if (null != this.walk_route_url)
        {
            jos.write(this.walk_route_url, 3);
        }
        if (null != this.action_url)
        {
            jos.write(this.action_url, 4);
        }
        if (null != this.reflux_url)
        {
            jos.write(this.reflux_url, 5);
        }
        if (null != this.replaced_enlarged_map_url)
        {
            jos.write(this.replaced_enlarged_map_url, 6);
        }
        if (null != this.toll_station_url)
        {
            jos.write(this.toll_station_url, 7);
        }
        if (null != this.traffic_light_url)
        {
            jos.write(this.traffic_light_url, 8);
        }
        if (null != this.guidance_url)
        {
            jos.write(this.guidance_url, 9);
        }
    }

    /**
     * Assigns all ten endpoints at once, in tag order. The arguments replace the defaults as
     * given, including null, which writeTo then omits.
     */
    public JCUrlConfig(String drive_route_url, String drive_traffic_url, String upload_location_url, String walk_route_url, String action_url, String reflux_url, String replaced_enlarged_map_url, String toll_station_url, String traffic_light_url, String guidance_url)
    {
        this.drive_route_url = drive_route_url;
        this.drive_traffic_url = drive_traffic_url;
        this.upload_location_url = upload_location_url;
        this.walk_route_url = walk_route_url;
        this.action_url = action_url;
        this.reflux_url = reflux_url;
        this.replaced_enlarged_map_url = replaced_enlarged_map_url;
        this.toll_station_url = toll_station_url;
        this.traffic_light_url = traffic_light_url;
        this.guidance_url = guidance_url;
    }

    /**
     * Keeps the built-in default for every endpoint; setters or readFrom change them afterwards.
     */
    public JCUrlConfig()
    {
    }

    /**
     * Short struct name within its namespace for the Jce layer, while fullClassName below gives
     * the Java package path.
     */
    @Override
    public String className()
    {
        return "navcore.JCUrlConfig";
    }

    public String fullClassName()
    {
        return "com.tencent.navix.core.common.jce.navcore.JCUrlConfig";
    }
}
