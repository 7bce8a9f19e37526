/*
 * Renders the classic pager as HTML. It first looks up a PagerMetal in the request under the
 * configured data source name. It then writes a div holding a list with the page count, a previous
 * link, a window of up to five page numbers, a jump-to input, a next link, the page size and the
 * record total. Page links carry their target in a pageindex attribute instead of an href. When
 * autoAction is on, the base class's stylesheet and script tags are appended after the markup.
 */
package com.talterio.webcontrol;

import java.text.MessageFormat;

import javax.servlet.jsp.PageContext;

/**
 *@描述 template 自定义分页模板
 */


public class ClassicPagerTemplate extends BasePagerTemplate implements PagerTemplate {

    /**
     * Keeps the JSP context so render can read request attributes and the base class can read the
     * context path.
     */
    public ClassicPagerTemplate(PageContext pageContext) {
        this.pageContext=pageContext;
    }


    public String render() {

        Object pm = pageContext.getRequest().getAttribute( this.getDatasourceName() );
        // Error strings are returned as the tag's output instead of being thrown, so a missing or
        // wrongly typed attribute shows up as text on the page.
        if (pm==null ){ return  "没有绑定分页数据源" ; }
        if (!(pm instanceof PagerMetal )){return  "数据源绑定对象不对" ;}

        PagerMetal pager   = ( PagerMetal) pm;

        StringBuffer sb=new StringBuffer();
        // With zero pages nothing is drawn at all, not even the surrounding div.
        if (pager.getTotalPages()==0){return "";}

        sb.append(  MessageFormat.format(
                "<div class=\"clearfix\" id=\"{0}\" >\r\n",this.getId() )  );

        if (this.getActionForm()!= null){
            sb.append(MessageFormat.format(
                    "   <ul data-actionForm=\"{0}\" class=\"clearfix {1}\">\r\n", this.getActionForm(), this.getCssclass())
            );
        }
        else {

            sb.append(MessageFormat.format("   <ul  class=\"{0}\">\r\n", this.getCssclass())
            );
        }


        // The plain {0} pattern formats numbers with locale grouping, so 1234 may appear as 1,234;
        // the pageindex attributes use {0,number,#} to keep plain digits.
        sb.append( MessageFormat.format("  <li ><a >共{0}页</a></li>\r\n",pager.getTotalPages() ));

        // On the first page, previous becomes a disabled span whose pageindex is still the current
        // index minus one, e.g. 0.
        if (pager.getCurpageindex() >1){
            sb.append( MessageFormat.format( "  <li ><a pageindex=\"{0,number,#}\">上一页</a></li>\r\n",
                    pager.getCurpageindex() - 1 ));
        }
        else { sb.append( MessageFormat.format( "  <li class=\"disabled\"><span class=\"tag-label\" pageindex=\"{0,number,#}\">上一页</span></li>\r\n",
                pager.getCurpageindex() - 1 ));}
        sb.append( buildPageNumber(  pager.getCurpageindex(), pager.getTotalPages()  ));

        // The number input is bounded to 1 through totalPages and preset to the current page.
        sb.append("<li>\n" +
                "            <div class=\"pager-input-box\">\n" +
                MessageFormat.format("                <label>跳转到:</label><input name=\"gotopageindex\" min=\"1\" max=\"{1,number,#}\" value=\"{0,number,#}\" type=\"number\"/>\n",
                        pager.getCurpageindex(),pager.getTotalPages() ) +
                "                    <span class=\"go\">GO</span>" +
                "               </div>\n" +
                "        </li>");

        // On the last page, next becomes a disabled span with pageindex one past the end, e.g. 11
        // when there are 10 pages.
        if (pager.getCurpageindex() < pager.getTotalPages()){
            sb.append(MessageFormat.format("  <li ><a pageindex=\"{0,number,#}\">下一页</a></li>\r\n",
                    pager.getCurpageindex() + 1 ));
        }
        else {
            sb.append( MessageFormat.format( "  <li class=\"disabled\" ><span class=\"tag-label\" pageindex=\"{0,number,#}\">下一页</span></li>\r\n",
                    pager.getCurpageindex() + 1  ));

        }
        sb.append( MessageFormat.format("  <li ><span class=\"tag-label\" >每页{0}条</span></li>\r\n",pager.getPagesize() ));
        sb.append( MessageFormat.format("  <li ><span class=\"tag-label\">共{0}条记录</span></li>\r\n",pager.getTotalcount() ));
        sb.append("</ul>");
        sb.append("</div>\n");

        if (this.getAutoAction()){sb.append(eventHandler()) ;}
        return sb.toString();
    }

    /**
     * Chooses a window of five consecutive page numbers, centred on the current page where
     * possible. With 10 pages, page 2 gives 1-5, page 5 gives 3-7 and page 9 gives 6-10. With 5 or
     * fewer pages, every page is listed.
     */
    private  String  buildPageNumber(int currentPageIndex,int totalPage){
        StringBuilder sb=new StringBuilder();
        int begin=1;
        int end=totalPage;
        if (totalPage<=5 ){
            begin=1;
            end=totalPage;
        }
        else{
            if  (currentPageIndex<=3){
                begin=1;
                end=5;
            }

            else {
                if (currentPageIndex<=totalPage-2){
                    begin=currentPageIndex-2;
                    end=currentPageIndex+2;
                }
                else {
                    // Always true when reached, since the enclosing test has already failed; it
                    // pins the window to the last five pages.
                    if (currentPageIndex>totalPage-2){
                        begin=totalPage-4;
                        end=totalPage;
                    }
                }
            }
        }
        for (int i=begin;i<=end;i++){
            if (i==currentPageIndex){
                // Only the current page's item gets the active class; the visible label uses plain
                // {0}, so it can show grouping separators.
                sb.append(MessageFormat.format("<li class=\"{1}\"> <a  pageindex=\"{0,number,#}\" >{0}</a></li>\r\n",i,this.getActiveClass()));
            }
            else{
                sb.append(MessageFormat.format("<li > <a  pageindex=\"{0,number,#}\" >{0}</a></li>\r\n",i));
            }


        }
        return sb.toString();
    }


}
