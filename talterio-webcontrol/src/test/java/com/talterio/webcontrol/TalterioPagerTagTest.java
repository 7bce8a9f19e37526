/*
 * Renders TalterioPagerTag into a mock page context and checks the HTML it produces. The render
 * helper binds a pager, or any other value, under a request attribute and lets the test set tag
 * attributes. It then attaches the page context and runs doStartTag, which must return SKIP_BODY.
 * Finally it flushes the JSP writer and reads the response body. The tests cover a middle page,
 * both ends, large page numbers, custom attributes and the messages written for input that cannot
 * be rendered.
 */
package com.talterio.webcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.function.Consumer;

import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class TalterioPagerTagTest {

    private static String render(String name, Object bound, Consumer<TalterioPagerTag> attributes) throws IOException {
        MockPageContext pageContext = new MockPageContext();
        // UTF-8 so that the Chinese labels in the output read back intact from getContentAsString.
        pageContext.getResponse().setCharacterEncoding("UTF-8");
        pageContext.getRequest().setAttribute(name, bound);
        TalterioPagerTag tag = new TalterioPagerTag();
        attributes.accept(tag);
        tag.setPageContext(pageContext);
        assertEquals(Tag.SKIP_BODY, tag.doStartTag());
        // Flushes the JSP writer so that everything the tag wrote reaches the response body before
        // it is read.
        pageContext.getOut().flush();
        return ((MockHttpServletResponse) pageContext.getResponse()).getContentAsString();
    }

    private static String render(PagerMetal pager) throws IOException {
        // Binds under the name pagermetal, which the tag finds with no datasource attribute set.
        return render("pagermetal", pager, tag -> { });
    }

    @Test
    public void classicPagerForAMiddlePage() throws IOException {
        // Page 5 of 10 (95 rows at 10 per page). The window shows pages 3 to 7, two on each side
        // of the current page, and the loop checks this for all ten pages.
        String html = render(new PagerMetal(5, 10, 95));
        assertTrue(html.contains("<ul data-actionForm=\"form1\" class=\"clearfix pager-container\">"));
        assertTrue(html.contains("共10页"));
        assertTrue(html.contains("<a pageindex=\"4\">上一页</a>"));
        assertTrue(html.contains("<a pageindex=\"6\">下一页</a>"));
        assertTrue(html.contains("<li class=\"active\"> <a  pageindex=\"5\" >5</a>"));
        for (int page = 1; page <= 10; page++) {
            assertEquals("page " + page, page >= 3 && page <= 7, html.contains(">" + page + "</a>"));
        }
        assertTrue(html.contains("value=\"5\" type=\"number\""));
        assertTrue(html.contains("每页10条") && html.contains("共95条记录"));
        assertTrue(html.contains("src=\"/tagaction/pageraction.js\""));
        assertTrue(html.contains("href=\"/tagaction/css/classic.css\""));
    }

    @Test
    public void firstAndLastPagesDisableTheirEnds() throws IOException {
        String first = render(new PagerMetal(1, 10, 95));
        // On page 1 the previous item is a disabled span pointing at page 0. The window is pages 1
        // to 5, because it cannot start before page 1.
        assertTrue(first.contains("<li class=\"disabled\"><span class=\"tag-label\" pageindex=\"0\">上一页</span>"));
        assertTrue(first.contains("<a pageindex=\"2\">下一页</a>"));
        assertTrue(first.contains(">5</a>") && !first.contains(">6</a>"));

        String last = render(new PagerMetal(10, 10, 95));
        assertTrue(last.contains("<a pageindex=\"9\">上一页</a>"));
        // On the last page the next item is disabled and points one past the end, and the window
        // shifts back to pages 6 to 10.
        assertTrue(last.contains("<li class=\"disabled\" ><span class=\"tag-label\" pageindex=\"11\">下一页</span>"));
        assertTrue(last.contains("<li class=\"active\"> <a  pageindex=\"10\" >10</a>"));
        assertTrue(last.contains(">6</a>") && !last.contains(">5</a>"));
    }

    @Test
    public void pageNumbersOfALongListStayPlainNumbers() throws IOException {
        // 20000 rows at 10 per page gives 2000 pages. The checks expect the numbers as plain
        // digits with no grouping separator, both in the links and in the number input's max and
        // value.
        String html = render(new PagerMetal(1500, 10, 20000));
        assertTrue(html.contains("<a pageindex=\"1499\">上一页</a>"));
        assertTrue(html.contains("<a pageindex=\"1501\">下一页</a>"));
        assertTrue(html.contains("<li class=\"active\"> <a  pageindex=\"1500\" >"));
        assertTrue(html.contains("max=\"2000\" value=\"1500\" type=\"number\""));
    }

    @Test
    public void attributesReachTheTemplate() throws IOException {
        // The pager is bound under books, so datasourceName must name it. 41 rows at 20 per page
        // gives 3 pages.
        String html = render("books", new PagerMetal(2, 20, 41), tag -> {
            tag.setDatasourceName("books");
            tag.setSelectedCssclass("current");
            tag.setCssclass("mypager");
            tag.setId("pager2");
            tag.setAttcheform("search");
            tag.setAutoAction(false);
        });
        assertTrue(html.contains("<div class=\"clearfix\" id=\"pager2\" >"));
        assertTrue(html.contains("<ul data-actionForm=\"search\" class=\"clearfix mypager\">"));
        assertTrue(html.contains("<li class=\"current\"> <a  pageindex=\"2\" >2</a>"));
        assertTrue(html.contains("共3页"));
        assertFalse(html.contains("<script"));
    }

    @Test
    public void reportsWhatItCannotRender() throws IOException {
        // Each failure writes a message instead of a pager: when nothing is bound, when the bound
        // value is not a PagerMetal, and when the template has no implementation. Zero rows writes
        // nothing at all.
        assertEquals("没有绑定分页数据源", render(null));
        assertEquals("数据源绑定对象不对", render("pagermetal", "not a pager", tag -> { }));
        assertEquals("", render(new PagerMetal(1, 10, 0)));
        assertEquals("模板没有实现",
                render("pagermetal", new PagerMetal(1, 10, 95), tag -> tag.setTemplate(TalterioPagerTag.PagerTemplate.blue)));
    }
}
