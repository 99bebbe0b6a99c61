/*
 * Keeps a WebView's navigation inside the app. When a page fails to load, it swaps in a page
 * bundled with the app and shows a short toast. Before each navigation it sorts the URL: links to
 * a fixed list of social sites are swallowed, whatsapp:, mailto: and tel: links go to another app
 * through an ACTION_VIEW intent, and every other URL gets the default WebViewClient handling.
 */
package kz.dravetec.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class MyAppWebViewClient extends WebViewClient {

    @Override
    //при ошибке загрузки (нет интернета или нет связи с сервером) показываем локальную страницу
    public void onReceivedError (WebView view, int errorCode, String description, String failingUrl) {
        view.stopLoading();
        // The android_asset scheme reads from the app's assets folder, so this page loads without
        // a network connection.
        view.loadUrl("file:///android_asset/www/index.html");
        Toast.makeText(view.getContext(), "\u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u043d\u0438\u0435 \u043a \u0441\u0435\u0442\u0438", Toast.LENGTH_SHORT).show();
    }//end onReceivedError
    //ссылки на соцсети не загружаются, whatsapp/mailto/tel открываются в другом приложении
    @Override
    public boolean shouldOverrideUrlLoading (WebView view, String url){
        if(url.contains("https://vk.com/")){
            view.stopLoading();
            return true;
        } else if (url.contains("https://www.facebook.com/")){
            view.stopLoading();
            return true;
        } else if (url.contains("https://connect.ok.ru/")){
            view.stopLoading();
            return true;
        } else if (url.contains("https://connect.mail.ru/")){
            view.stopLoading();
            return true;
        } else if (url.contains("https://plus.google.com/")){
            view.stopLoading();
            return true;
        } else if (url.contains("https://twitter.com/")){
            view.stopLoading();
            return true;
        } else if (url.contains("https://www.blogger.com/")){
            view.stopLoading();
            return true;
        } else if (url.contains("https://web.skype.com/")){
            view.stopLoading();
            return true;
        } else if (url.startsWith("whatsapp:")){ //открыть приложение Whatsapp
            try{
                // ACTION_VIEW on the parsed URI lets the system pick the app that handles the
                // scheme, and the mailto and tel branches below do the same.
                Intent whatsapp = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                view.getContext().startActivity(whatsapp);
                return true;
            }catch(ActivityNotFoundException e){//если приложение не установлено
                // With no handling app the branch does not return here, so control falls through
                // to the default handling at the end.
                Toast.makeText(view.getContext(), "WhatsApp \u043d\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d", Toast.LENGTH_SHORT).show();
            }

        } else if (url.startsWith("mailto:")){
            try{
                Intent mail = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                view.getContext().startActivity(mail);
                return true;
            }catch(ActivityNotFoundException e){//если приложение не установлено
                Toast.makeText(view.getContext(), "Mail \u043d\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d", Toast.LENGTH_SHORT).show();
            }

        } else if (url.startsWith("tel:")){
            try{
                Intent tel = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                view.getContext().startActivity(tel);
                return true;
            }catch(ActivityNotFoundException e){
                Toast.makeText(view.getContext(), "Tel \u043d\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d", Toast.LENGTH_SHORT).show();
            }
        }
        // This is reached for ordinary URLs and for scheme links that no app could open. The
        // default returns false, so the WebView loads the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
