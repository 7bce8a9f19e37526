/*
 * Holds the shared settings of a pager template (data source attribute name, CSS classes, element
 * id, action form and auto-action flag) and builds the markup that loads the pager's stylesheet
 * and script. Subclasses must assign pageContext before eventHandler is called, because it reads
 * the servlet context path from it.
 */
package com.talterio.webcontrol;

import java.text.MessageFormat;

import javax.servlet.jsp.PageContext;

/**
 *@描述 template基础设置类
 */


public  class  BasePagerTemplate {
    /**
     * jsp 页面对象
     */
    protected PageContext pageContext=null;

    /**
     * template 所基于的数据源，必须是与PagerMetal绑定的属性名称
     */
    private String datasourceName="pagermetal";

    /**
     * 选中的页面使用的样式名称
     */
    private String activeClass="active";

    /**
     * 整个div模板使用的样式表名称
     */
    private String cssclass="page";

    /**
     * 分页主键Id编号，必须与其他模板主键名称不同
     */
    private String id="pager1";

    /**
     * Has no default; when it is left null, ClassicPagerTemplate renders the list without a
     * data-actionForm attribute.
     */
    private String actionForm;



    /**
     * When true, ClassicPagerTemplate.render appends the output of eventHandler after the pager
     * markup.
     */
    private boolean autoAction=true;

    public String getDatasourceName() {
        return datasourceName;
    }

    public void setDatasourceName(String datasourceName) {
        this.datasourceName = datasourceName;
    }

    public String getActiveClass() {
        return activeClass;
    }

    public void setActiveClass(String activeClass) {
        this.activeClass = activeClass;
    }

    public String getCssclass() {
        return cssclass;
    }

    public void setCssclass(String cssclass) {
        this.cssclass = cssclass;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActionForm() {
        return actionForm;
    }

    public void setActionForm(String actionForm) {
        this.actionForm = actionForm;
    }

    public boolean getAutoAction() {
        return autoAction;
    }

    public void setAutoAction(boolean autoAction) {
        this.autoAction = autoAction;
    }

    /**
     *@描述 获取页面点击事件事件传送
     */
    public String eventHandler() {
        // Both URLs are prefixed with the web application's context path, so they still resolve
        // when the app is deployed under a sub-path, e.g. /shop/tagaction/pageraction.js.
        StringBuilder sb=new StringBuilder();
        //引入样式文件和脚本文件
        sb.append( MessageFormat.format( "  <link href=\"{0}/tagaction/css/classic.css\" rel=\"stylesheet\" type=\"text/css\" />\n"
                ,pageContext.getServletContext().getContextPath()  ) );
        sb.append( MessageFormat.format( "    <script type=\"text/javascript\" src=\"{0}/tagaction/pageraction.js\"></script>",
                        pageContext.getServletContext().getContextPath()  ) );

        return sb.toString();

    }




}
