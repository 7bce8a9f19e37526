/*
 * Contract between the JSP tag and a pager template: the tag calls these setters to copy its
 * attributes, then calls render to get the HTML.
 */
package com.talterio.webcontrol;

/**
 *@描述  template 模板接口
 */


public interface  PagerTemplate {

      /**
       *@描述 获得解析后的HTML代码
       */

      String render();

      void setActionForm(String attcheform);

      void setId(String id);

      void setCssclass(String cssclass);

      void setDatasourceName( String datasourceName);

      void setActiveClass(String activeclass) ;

      void setAutoAction(boolean autoAction);
}
