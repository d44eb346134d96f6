package com.chat.dukou.data;

import java.util.List;

/**
 * One page of a paged response. Example from the sample: total 30 with per_page 15 gives last_page
 * 2, and current_page starts at 1.
 */
public class ListInfo<T> {

    /**
     * current_page : 1
     * data : [{"id":627,"deleted_at":null,"add_time":"1567997245","update_time":"1567997245","add_user":"1","name":"哈尔滨市","pid":23,"path":"6-27-","level":2,"sort":0},{"id":628,"deleted_at":null,"add_time":"1567997245","update_time":"1567997245","add_user":"1","name":"牡丹江市","pid":23,"path":"6-27-","level":2,"sort":0},{"id":629,"deleted_at":null,"add_time":"1567997245","update_time":"1567997245","add_user":"1","name":"绥芬河市","pid":23,"path":"6-27-","level":2,"sort":0},{"id":630,"deleted_at":null,"add_time":"1567997245","update_time":"1567997245","add_user":"1","name":"伊春市","pid":23,"path":"6-27-","level":2,"sort":0},{"id":631,"deleted_at":null,"add_time":"1567997245","update_time":"1567997245","add_user":"1","name":"大庆市","pid":23,"path":"6-27-","level":2,"sort":0},{"id":632,"deleted_at":null,"add_time":"1567997245","update_time":"1567997245","add_user":"1","name":"大兴安岭地区","pid":23,"path":"6-27-","level":2,"sort":0},{"id":633,"deleted_at":null,"add_time":"1567997246","update_time":"1567997246","add_user":"1","name":"鹤岗市","pid":23,"path":"6-27-","level":2,"sort":0},{"id":634,"deleted_at":null,"add_time":"1567997246","update_time":"1567997246","add_user":"1","name":"石嘴山市","pid":23,"path":"6-27-","level":2,"sort":0},{"id":635,"deleted_at":null,"add_time":"1567997246","update_time":"1567997246","add_user":"1","name":"鸡西市","pid":23,"path":"6-27-","level":2,"sort":0},{"id":636,"deleted_at":null,"add_time":"1567997246","update_time":"1567997246","add_user":"1","name":"黑河市","pid":23,"path":"6-27-","level":2,"sort":0},{"id":637,"deleted_at":null,"add_time":"1567997246","update_time":"1567997246","add_user":"1","name":"双鸭山市","pid":23,"path":"6-27-","level":2,"sort":0},{"id":638,"deleted_at":null,"add_time":"1567997246","update_time":"1567997246","add_user":"1","name":"七台河市","pid":23,"path":"6-27-","level":2,"sort":0},{"id":639,"deleted_at":null,"add_time":"1567997246","update_time":"1567997246","add_user":"1","name":"绥化市","pid":23,"path":"6-27-","level":2,"sort":0},{"id":640,"deleted_at":null,"add_time":"1567997246","update_time":"1567997246","add_user":"1","name":"齐齐哈尔市","pid":23,"path":"6-27-","level":2,"sort":0},{"id":641,"deleted_at":null,"add_time":"1567997246","update_time":"1567997246","add_user":"1","name":"佳木斯市","pid":23,"path":"6-27-","level":2,"sort":0}]
     * last_page : 2
     * per_page : 15
     * total : 30
     */

    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    /**
     * Holds at most per_page items for the current page; null until set.
     */
    public List<T> data;

    public int getCurrent_page() {
        return current_page;
    }

    public List<T> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
