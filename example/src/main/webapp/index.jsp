<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.talterio.webcontrol.PagerMetal" %>
<%@ taglib prefix="talterio" uri="http://www.talterio.com/webcontrol" %>
<%
    String param = request.getParameter("pageindex");
    int pageindex = param == null || param.isEmpty() ? 1 : Integer.parseInt(param);
    request.setAttribute("pagermetal", new PagerMetal(pageindex, 10, 95));
%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>talterio pager</title></head>
<body>
<p id="shown">Records <%= (pageindex - 1) * 10 + 1 %> to <%= Math.min(pageindex * 10, 95) %> of 95</p>
<form id="form1" method="get">
    <talterio:pager template="classic"/>
</form>
</body>
</html>
