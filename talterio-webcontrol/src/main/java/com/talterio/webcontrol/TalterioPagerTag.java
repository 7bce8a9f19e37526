/*
 * JSP tag that renders a pager. On start it builds the template chosen by the template attribute,
 * copies its own attribute values onto it and writes the rendered HTML to the page output. Only
 * the classic template is built; any other choice writes a fixed notice instead. The tag's body is
 * skipped.
 */
package com.talterio.webcontrol;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 *@描述 talterio 自定义标签实现
 */


public class TalterioPagerTag extends TagSupport {

    /**
     * Shares its name with the PagerTemplate interface, which is why this class refers to the
     * interface by its fully qualified name.
     */
    public static enum  PagerTemplate{
        classic("classic"),blue("blue");
        private String value;
        PagerTemplate(String value) {
            this.value=value;
        }
        public String getValue(){return this.value;}
    }


    private  String datasourceName="pagermetal";

    private PagerTemplate template =PagerTemplate.classic;

    private String activeclass="active";

    /**
     * initProperty passes every field to the template, so these defaults replace the template's
     * own, e.g. pager-container instead of page.
     */
    private String cssclass="pager-container";

    private  Boolean autoAction=true;//是否自动动作

    private String id="pager1";

    /**
     * Defaults to form1, so unless it is reset the rendered list carries a data-actionForm
     * attribute.
     */
    private  String attcheform="form1";

    public void setTemplate(PagerTemplate template) {
        this.template = template;
    }

    public void setDatasourceName(String datasourceName) {
        this.datasourceName = datasourceName;
    }

    /**
     * By bean naming this exposes the tag attribute as selectedCssclass, while it sets the
     * template's active class.
     */
    public void setSelectedCssclass(String activeclass) {
        this.activeclass = activeclass;
    }

    public void setCssclass(String cssclass) {
        this.cssclass = cssclass;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAutoAction(Boolean autoAction) {
        this.autoAction = autoAction;
    }

    public void setAttcheform(String attcheform) {
        this.attcheform = attcheform;
    }


    /**
     * Must run before render, because render reads these values.
     */
    private  void initProperty(com.talterio.webcontrol.PagerTemplate pagerTag){
        pagerTag.setActionForm( this.attcheform );
        pagerTag.setId( this.id );
        pagerTag.setCssclass( this.cssclass );
        pagerTag.setDatasourceName( this.datasourceName  );
        pagerTag.setActiveClass( this.activeclass  );
        pagerTag.setAutoAction( this.autoAction );

     }

    public int doStartTag() {
        JspWriter out =  pageContext.getOut();
        com.talterio.webcontrol.PagerTemplate pagerTag = null;

        if ( this.template==PagerTemplate.classic){
             pagerTag=new ClassicPagerTemplate(  this.pageContext );
             initProperty(pagerTag);

        }

        String tag="";
        if (pagerTag==null){
            tag="模板没有实现";
        }
        else {
            tag=pagerTag.render();
        }


        // An IOException from the writer is printed and otherwise ignored, and the tag still
        // returns SKIP_BODY.
        try {
            out.write( tag );
        } catch (IOException e) {
            e.printStackTrace();
        }

        return TagSupport.SKIP_BODY;
    }

    @Override
    public int doAfterBody() {
        return EVAL_PAGE;
    }
}
