package app.search;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chat.dukou.data.SearchPositionInfo;
import com.chat.dukou.widget.dialog.ViewConvertListener;
import com.chat.dukou.ui.appointment.adapter.SearchPositionAdapter;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchHandler implements PoiSearch.OnPoiSearchListener {
    public final int[] searchCounter;
    public final String[] keywords;
    public final SearchPositionAdapter adapter;

    public PoiSearchHandler(ViewConvertListener host, int[] searchCounter, String[] keywords, SearchPositionAdapter adapter) {
        this.searchCounter = searchCounter;
        this.keywords = keywords;
        this.adapter = adapter;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        searchCounter[0]++;
        List<SearchPositionInfo> positions = new ArrayList<>();
        if (result == null || result.getPois() == null || result.getPois().size() <= 0) {
            positions.clear();
        } else {
            for (PoiItem poiItem : result.getPois()) {
                SearchPositionInfo info = new SearchPositionInfo();
                info.setName(poiItem.getTitle());
                info.setAdcode(poiItem.getAdCode());
                info.setAddress(poiItem.getSnippet());
                info.setDistrict(poiItem.getAdName());
                info.setmLat(poiItem.getLatLonPoint().getLatitude());
                info.setmLon(poiItem.getLatLonPoint().getLongitude());
                info.setPoiID(poiItem.getPoiId());
                info.setTypeCode(poiItem.getTypeCode());
                info.setKeyWord(keywords[0]);
                positions.add(info);
            }
        }
        adapter.addData(positions);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        // 不处理
    }
}
