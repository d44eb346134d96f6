package com.chat.dukou.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Region node that nests to any depth through children. Its name is what picker views display.
 */
public class CityInfo implements Parcelable, IPickerViewData {

    /**
     * id : 634
     * name : 石嘴山
     * citycode : 640000
     * p_id : 27
     * children : [{"id":635,"name":"大武口","citycode":640200,"p_id":634,"children":[{"id":636,"name":"大武口区","citycode":640205,"p_id":635}]},{"id":637,"name":"惠农","citycode":"640200","p_id":634,"children":[{"id":683,"name":"惠农区","citycode":640221,"p_id":637}]},{"id":638,"name":"平罗","citycode":640200","p_id":634,"children":[{"id":789,"name":"平罗县","citycode":640227,"p_id":638}]},{"id":639,"name":"石嘴山经济开发区","citycode":640200,"p_id":634,"children":[{"id":1054,"name":"开发区","citycode":341000,"p_id":639}]},{"id":640,"name":"潮坝","citycode":"640200","p_id":634,"children":[]},{"id":641,"name":"雅苏区","citycode":"640200","p_id":634,"children":[]}]
     */

    public int id;
    public String name;
    public int citycode;
    public int p_id;
    /**
     * Leaves may have an empty list or null.
     */
    public List<CityInfo> children;


    /**
     * Lets nodes be built directly, not only from a parcel.
     */
    public CityInfo(){
    }

    public CityInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        citycode = in.readInt();
        p_id = in.readInt();
        // Uses this class's own CREATOR, so each child is read recursively. Null children stay
        // null.
        children = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel in) {
            return new CityInfo(in);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };

    public List<CityInfo> getChildren() {
        return children;
    }

    public int getCitycode() {
        return citycode;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getP_id() {
        return p_id;
    }

    public void setChildren(List<CityInfo> children) {
        this.children = children;
    }

    public void setCitycode(int citycode) {
        this.citycode = citycode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(citycode);
        dest.writeInt(p_id);
        // Must stay the last write, matching the read order in the parcel constructor.
        dest.writeTypedList(children);
    }

    @Override
    public String getPickerViewText() {
        return getName();
    }
}
