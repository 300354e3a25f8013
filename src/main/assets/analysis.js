// Drawing shared by the coin page's analysis tabs: each page calls create(opt) with the coin's
// figures (change1h/1d/7d/30d, exData, pairData, coin_price, available_supply, rate_value,
// rate_type, theme) and draws one part of them as bars or a line. The chart pages (k-line, depth,
// coin and exchange charts) draw with it too, from the series they load from the data host.
function setup(opt, title) {
  var dark = opt.theme === 'dark';
  document.body.style.cssText = 'margin:0;font-family:sans-serif;' + (dark ? 'background:#1b1e27;color:#c9ccd6;' : '');
  document.getElementById('title').textContent = title;
  var c = document.getElementById('chart');
  c.width = c.clientWidth || 320;
  c.height = c.clientHeight || 200;
  var g = c.getContext('2d');
  g.clearRect(0, 0, c.width, c.height);
  g.font = '12px sans-serif';
  g.fillStyle = dark ? '#c9ccd6' : '#333';
  return {c: c, g: g, dark: dark};
}

// rows: [{name, value}] drawn as horizontal bars, value text at the right
function bars(v, rows, unit) {
  var max = 0;
  rows.forEach(function (r) { max = Math.max(max, Math.abs(r.value)); });
  var h = Math.min(28, v.c.height / Math.max(rows.length, 1));
  rows.forEach(function (r, i) {
    var y = i * h;
    var w = max > 0 ? Math.abs(r.value) / max * (v.c.width * 0.5) : 0;
    v.g.fillStyle = r.value < 0 ? '#e0524d' : '#2eb976';
    v.g.fillRect(v.c.width * 0.35, y + 4, w, h - 8);
    v.g.fillStyle = v.dark ? '#c9ccd6' : '#333';
    v.g.fillText(r.name, 4, y + h / 2 + 4);
    v.g.fillText(r.value.toFixed(2) + unit, v.c.width * 0.35 + w + 4, y + h / 2 + 4);
  });
}

// points: [{name, value}] drawn as a line from left to right
function line(v, points) {
  var min = Infinity, max = -Infinity;
  points.forEach(function (p) { min = Math.min(min, p.value); max = Math.max(max, p.value); });
  var span = max - min || 1;
  v.g.strokeStyle = '#3d7eff';
  v.g.lineWidth = 2;
  v.g.beginPath();
  points.forEach(function (p, i) {
    var x = 20 + i * (v.c.width - 40) / Math.max(points.length - 1, 1);
    var y = v.c.height - 24 - (p.value - min) / span * (v.c.height - 48);
    if (i === 0) v.g.moveTo(x, y); else v.g.lineTo(x, y);
    v.g.fillText(p.name, x - 10, v.c.height - 6);
  });
  v.g.stroke();
}

function num(x) {
  var n = parseFloat(x);
  return isNaN(n) ? 0 : n;
}

function shares(list) {
  return (list || []).map(function (e) { return {name: e.name, value: num(e.y)}; });
}

// GET path from the data host the app names in opt.domain; done gets the answer's data
function load(opt, path, done) {
  var x = new XMLHttpRequest();
  x.onload = function () {
    var a = JSON.parse(x.responseText);
    if (a.code === 0) done(a.data);
  };
  x.open('GET', opt.domain + '/api/v1/' + path);
  x.send();
}

// The coin page's price chart (coinChart.html, and lineChart.html that it loads on a currency change):
// the coin's price over the last week, in the display currency, from the data host's price_history
function coinPrice(opt) {
  var rate = parseFloat(opt.rate_type === 'USD' ? 1 : opt.rate_value) || 1;
  var price = parseFloat(opt.coin_price);
  var shown = isNaN(price) ? '--' : (price * rate).toPrecision(6);
  var v = setup(opt, (opt.coin_id || '') + '  ' + shown + ' ' + (opt.rate_type || '') + '  7d');
  load(opt, 'price_history?range=168&coin_id=' + encodeURIComponent(opt.coin_id), function (rows) {
    // rows: [time, USD price] each hour, oldest first; a date every second day, the week's low and high in the title
    var prices = rows.map(function (r) { return num(r[1]) * rate; });
    line(v, rows.map(function (r, i) {
      var d = new Date(num(r[0]));
      return {name: (rows.length - 1 - i) % 48 ? '' : (d.getMonth() + 1) + '/' + d.getDate(), value: prices[i]};
    }));
    document.getElementById('title').textContent += '  ' + Math.min.apply(null, prices).toPrecision(6) + ' - ' + Math.max.apply(null, prices).toPrecision(6);
  });
}
