#!/bin/sh
# 启动探针 TzRunMain。/topapp/conf/app/ 没有 tzconf.properties 时放入样例配置，
# 没有密钥库时用 keytool 生成。reboot.sh 用本脚本以同样方式重启探针。
cd "$(dirname "$0")"
CONF=/topapp/conf/app/tzconf.properties
mkdir -p /topapp/conf/app
[ -f $CONF ] || cp conf/tzconf.properties $CONF
KEY=$(sed -n 's/^tz_key=//p' $CONF)
PWD_=$(sed -n 's/^tz_key_pwd=//p' $CONF)
[ -f "$KEY" ] || keytool -genkeypair -alias tz -keyalg RSA -keysize 2048 -validity 3650 \
	-dname "CN=127.0.0.1" -ext san=ip:127.0.0.1 -storetype JKS -keystore "$KEY" \
	-storepass "$PWD_" -keypass "$PWD_" >/dev/null 2>&1
[ -f target/classpath.txt ] || (cd .. && mvn -q -B -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt)
echo $$ > probe.pid
exec java -cp target/classes:$(cat target/classpath.txt) com.symelio.tz.main.TzRunMain
