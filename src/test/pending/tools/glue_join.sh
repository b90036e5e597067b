# point app.http at DeviceUtils.languages / DeviceUtils.md5 (run in src/main/java)
sed -i 's/^import app\.locale\.LanguageTable$/import app.ui.util.DeviceUtils/; /^import app\.util\.HashUtils$/d; s/LanguageTable\.languages/DeviceUtils.languages/g; s/HashUtils\.hash(/DeviceUtils.md5(/g' app/http/HeaderInterceptor.kt app/http/DeviceInfo.kt
rm app/util/HashUtils.kt app/locale/LanguageTable.kt; rmdir app/locale 2>/dev/null
sed -i 's/^import app\.util\.HashUtils$/import app.ui.util.DeviceUtils/; s/HashUtils\.hash(/DeviceUtils.md5(/g' ../../test/java/app/network/TeamApiClientTest.kt
sed -i 's#app/locale/LanguageTable joined#DeviceUtils.languages joined#' ../res/values/strings_net.xml
