/*
 * Generic envelope for server responses: a success flag, a message, a typed result and optional
 * paging data, filled by a JSON parser through the setters and the public result field.
 */
package com.prilarex.xinmei.merchant.common.base;

/**
 * 接口返回的统一外层: {success, retMsg, result, page:{total}}。
 * result 是公开字段而没有 setter，这样子类可以用自己的 setResult(X) 和 getResult() 给出具体类型，
 * fastjson 解析时也不会在两个 setResult 之间二选一。
 */
public class BaseModel<T> {

    private boolean success;
    private String retMsg;
    public T result;
    private Page page;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public T getResult() {
        return result;
    }

    /**
     * page stays null when the response carried no paging object, so check it before reading
     * total.
     */
    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * 分页信息，total 可能为空
     */
    public static class Page {
        private Integer total;

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }
    }
}
