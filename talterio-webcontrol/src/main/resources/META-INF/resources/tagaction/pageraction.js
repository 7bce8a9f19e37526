/* talterio pager: a click on a page link or on GO puts the page index into the form
   that the pager's <ul data-actionForm> names (field pageindex) and submits it. */
document.addEventListener('click', function (event) {
    var target = event.target;
    var ul = target.closest('ul[data-actionForm]');
    if (!ul) {
        return;
    }
    var pageindex = null;
    if (target.tagName === 'A' && target.hasAttribute('pageindex')) {
        pageindex = target.getAttribute('pageindex');
    } else if (target.classList.contains('go')) {
        pageindex = ul.querySelector('input[name="gotopageindex"]').value;
    }
    var form = document.getElementById(ul.getAttribute('data-actionForm'));
    if (!pageindex || !form) {
        return;
    }
    var field = form.elements.pageindex;
    if (!field) {
        field = document.createElement('input');
        field.type = 'hidden';
        field.name = 'pageindex';
        form.appendChild(field);
    }
    field.value = pageindex;
    form.submit();
});
