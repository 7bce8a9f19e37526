/*
 * Holds the paging state of one list (current page, page size and total row count) and derives the
 * page count from it.
 */
package com.talterio.webcontrol;

/**
 *@描述 分页数据：当前页、每页条数、总记录数
 */
public class PagerMetal {

    private int curpageindex;

    private int pagesize;

    private int totalcount;

    public PagerMetal(int curpageindex, int pagesize, int totalcount) {
        this.curpageindex = curpageindex;
        this.pagesize = pagesize;
        this.totalcount = totalcount;
    }

    public int getCurpageindex() {
        return curpageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public int getTotalPages() {
        // Ceiling division: 95 rows at 10 per page gives (95 + 9) / 10 = 10 pages. 0 rows gives 0
        // pages, and a page size of 0 throws ArithmeticException.
        return (totalcount + pagesize - 1) / pagesize;
    }
}
