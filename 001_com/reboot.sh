#!/bin/sh
# 重启探针：结束 probe.pid 记下的进程，再由 start.sh 同样启动，输出写入 probe.log
cd "$(dirname "$0")"
PID=$(cat probe.pid) || exit 1
# 先让 setEquipConf 把结果 1 返回给调用方
sleep 2
kill $PID
while kill -0 $PID 2>/dev/null; do sleep 1; done
nohup sh start.sh >> probe.log 2>&1 &
