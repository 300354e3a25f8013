/*
 * Realm object holding a list of FavoriteColumnListBean entries; clone refills that list from
 * another instance.
 */
package cc.block.one.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

public class FavoriteColumn extends RealmObject{
    public RealmList<FavoriteColumnListBean> getListFavoriteColumn() {
        return listFavoriteColumn;
    }
    public void setListFavoriteColumn(RealmList<FavoriteColumnListBean> listFavoriteColumn) {
        this.listFavoriteColumn = listFavoriteColumn;
    }
    public RealmList<FavoriteColumnListBean> listFavoriteColumn;

    public FavoriteColumn() {
        listFavoriteColumn=new RealmList<>();
    }

    /**
     * Overloads rather than overrides Object.clone. A null source leaves the list untouched.
     * Otherwise the list is cleared first so entries never accumulate, then refilled with new
     * objects holding each source entry's col and _id.
     */
    public void clone(FavoriteColumn tempfavoriteColumn) {
        if(tempfavoriteColumn==null){
            return;
        }
        listFavoriteColumn.clear();
        for(FavoriteColumnListBean item:tempfavoriteColumn.getListFavoriteColumn()){
            FavoriteColumnListBean fcb=new FavoriteColumnListBean();
            fcb.setCol(item.getCol());
            fcb.set_id(item.get_id());
            listFavoriteColumn.add(fcb);
        }
    }
}
